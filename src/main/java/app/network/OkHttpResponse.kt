package app.network

import okhttp3.Headers

/** What an [OkHttpRequest] got back: the status code, the whole body as text (null when empty) and the headers. */
class OkHttpResponse(
    @JvmField val code: Int,
    @JvmField val body: String?,
    @JvmField val headers: Headers
)
