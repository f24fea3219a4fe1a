package com.quadatro.orgovik.workers

import com.google.gson.q_2
import functions.ZeroArgFunction
import retrofit2.Response

/**
 * Body is read at call time; a null body prints as "null".
 */
internal class DoWork15Response(private val response: Response<List<q_2>>) : ZeroArgFunction<String> {
    override fun invoke(): String = response.body().toString()
}
