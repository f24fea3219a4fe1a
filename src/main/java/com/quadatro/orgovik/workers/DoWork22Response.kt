package com.quadatro.orgovik.workers

import com.google.gson.JsonObject
import functions.ZeroArgFunction
import retrofit2.Response

/**
 * Text of the response body at call time, or "null" without one.
 */
internal class DoWork22Response(private val response: Response<List<JsonObject>>) : ZeroArgFunction<String> {
    override fun invoke(): String = response.body().toString()
}
