package com.quadatro.orgovik.workers

import com.google.gson.JsonObject
import functions.ZeroArgFunction
import retrofit2.Response

/**
 * Body is stringified at invoke; a null body produces "null".
 */
internal class DoWork6Response(private val response: Response<List<JsonObject>>) : ZeroArgFunction<String> {
    override fun invoke(): String = response.body().toString()
}
