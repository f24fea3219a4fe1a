/*
 * Returns the text of the held response's body, or "null" when the body is null.
 */
package com.quadatro.orgovik.workers

import com.google.gson.JsonObject
import retrofit2.Response

internal class DoWork22Response4(private val response: Response<List<JsonObject>>) : Function0<String> {
    override fun invoke(): String = response.body().toString()
}
