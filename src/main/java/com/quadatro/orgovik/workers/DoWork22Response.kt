package com.quadatro.orgovik.workers

import com.google.gson.q_2
import functions.ZeroArgFunction
import retrofit2.Response

/**
 * Text of the response body at call time, or "null" without one.
 */
internal class DoWork22Response(private val response: Response<List<q_2>>) : ZeroArgFunction<String> {
    override fun invoke(): String = response.body().toString()
}
