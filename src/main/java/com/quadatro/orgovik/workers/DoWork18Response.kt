package com.quadatro.orgovik.workers

import com.google.gson.JsonObject
import functions.ZeroArgFunction
import retrofit2.Response

/**
 * Stringifies the response body lazily; an absent body yields "null".
 */
internal class DoWork18Response(private val response: Response<List<JsonObject>>) : ZeroArgFunction<String> {
    override fun invoke(): String = response.body().toString()
}
