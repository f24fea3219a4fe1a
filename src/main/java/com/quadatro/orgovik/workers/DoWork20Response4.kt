package com.quadatro.orgovik.workers

import com.google.gson.JsonObject
import functions.ZeroArgFunction
import retrofit2.Response

/**
 * Reads body() only on invoke; a missing body returns "null".
 */
internal class DoWork20Response4(private val response: Response<List<JsonObject>>) : ZeroArgFunction<String> {
    override fun invoke(): String = response.body().toString()
}
