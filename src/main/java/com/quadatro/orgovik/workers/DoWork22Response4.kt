package com.quadatro.orgovik.workers

import com.google.gson.JsonObject
import functions.ZeroArgFunction
import retrofit2.Response

/**
 * Uses body().toString(); with a null body the result is "null".
 */
internal class DoWork22Response4(private val response: Response<List<JsonObject>>) : ZeroArgFunction<String> {
    override fun invoke(): String = response.body().toString()
}
