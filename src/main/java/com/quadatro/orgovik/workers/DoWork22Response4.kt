package com.quadatro.orgovik.workers

import com.google.gson.q_2
import functions.ZeroArgFunction
import retrofit2.Response

/**
 * Uses body().toString(); with a null body the result is "null".
 */
internal class DoWork22Response4(private val response: Response<List<q_2>>) : ZeroArgFunction<String> {
    override fun invoke(): String = response.body().toString()
}
