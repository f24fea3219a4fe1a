package com.test.viewtracker.api

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes every request on as a rebuilt copy of itself
 */
object HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // newBuilder().build() yields an equal request, so headers pass unchanged.
        val request = chain.request().newBuilder().build()
        return chain.proceed(request)
    }
}
