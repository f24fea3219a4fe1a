package com.quadatro.core.system.extensions

import okhttp3.Response

/** The first [maxBytes] bytes of the response body as text, leaving the body itself unread. */
fun Response.bodyPreview(maxBytes: Long): String = peekBody(maxBytes).string()
