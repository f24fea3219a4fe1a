/*
 * Swaps a response body for a gzip-decompressing stream when a particular response header carries
 * a particular value, and returns every other response unchanged. The header name and the value it
 * is compared with are both constants. The new body keeps the original content type.
 */
package com.quadatro.core.system.network

import okhttp3.internal.http.RealResponseBody
import okio.GzipSource
import okio.buffer
import okhttp3.Interceptor
import okhttp3.Response
import strings.StringDecoder

class ResponseBodyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The request is sent first, and only the response that comes back is inspected.
        val response = chain.proceed(chain.request())
        if (response.body != null) {
            val encoding = response.headers[StringDecoder.decode(-329890823334863L)]
            // При совпадении заголовка подменяет тело ответа обёрнутым источником
            if (encoding != null && encoding == StringDecoder.decode(-329963837778895L)) {
                // The decompressed length is not known in advance, so the new body reports -1.
                val longValue = response.body?.contentLength()
                // The length itself is not used, so any non-null result, including -1 for an
                // unknown length, lets the body be wrapped.
                if (longValue != null) {
                    val source = response.body?.source()
                    val wrappedSource = if (source != null) GzipSource(source) else null
                    if (wrappedSource != null) {
                        // Copies the same header set, so every header, including the one matched
                        // above, carries over to the rebuilt response.
                        val headers = response.headers.newBuilder().build()
                        return response.newBuilder()
                            .headers(headers)
                            .body(RealResponseBody(response.body?.contentType().toString(), -1L, wrappedSource.buffer()))
                            .build()
                    }
                }
            }
        }
        return response
    }
}
