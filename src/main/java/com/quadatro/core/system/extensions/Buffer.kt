/*
 * Builds short log texts for OkHttp requests and responses. Both loggers copy the body into an
 * okio Buffer, skip bodies whose encoding header holds a value other than two accepted ones
 * (hasOtherEncoding), reject non-text bytes via isPlainText, then read at most max bytes in the
 * content type's charset, defaulting to UTF-8. Response bytes are gunzipped first when a decoded
 * header matches a decoded value. Fixed texts for the other cases come from StringDecoder.
 */
package com.quadatro.core.system.extensions

import java.io.EOFException
import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.BufferedSource
import okio.GzipSource

/**
 * True only when the header exists and differs, ignoring case, from both decoded values; a missing
 * header gives false.
 */
fun Headers.hasOtherEncoding(): Boolean {
    val contentEncoding = this[strings.StringDecoder.decode(-307969310256079L)]
    return contentEncoding != null && !contentEncoding.equals(strings.StringDecoder.decode(-308042324700111L), ignoreCase = true) && !contentEncoding.equals(strings.StringDecoder.decode(-308080979405775L), ignoreCase = true)
}

// Treats the buffer as text when its first 16 code points hold no control characters other than whitespace.
fun Buffer.isPlainText(): Boolean {
    return try {
        val prefix = Buffer()
        // Only a copy of at most 64 bytes is read, so the receiver keeps all its bytes; 64 bytes
        // covers 16 code points of up to 4 bytes each.
        val byteCount = this.size.coerceAtMost(64L)
        this.copyTo(prefix, 0, byteCount)

        for (i in 0..15) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }

        true
    } catch (e: EOFException) {
        false
    }
}

@Throws(IOException::class)
fun Request.logRequest(max: Int): String {
    // The first line is method and URL; each header becomes name, decoded separator and value,
    // joined by another decoded separator.
    var logText = this.method + " " + this.url + '\n'
    val headers = this.headers
    logText += headers.map { it.first + strings.StringDecoder.decode(-308300022737871L) + it.second }
        .joinToString(separator = strings.StringDecoder.decode(-308312907639759L)) { it }

    this.body?.let {
        if (headers.hasOtherEncoding().not()) {
            val buffer = Buffer()
            // writeTo serializes the entire body into memory; the max limit applies only when
            // reading it back.
            it.writeTo(buffer)
            val charset = it.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            // A non-text body replaces the whole log, including the method line and headers, with
            // a decoded text.
            if (!buffer.isPlainText()) return strings.StringDecoder.decode(-308347267378127L)
            // Reading from a clone leaves buffer intact; with max 100 and a 250-byte body, 100
            // bytes are decoded.
            val content = buffer.clone().readString(minOf(buffer.size, max.toLong()), charset)
            // An unknown length (-1) still passes, so only a declared empty body is left out.
            if (it.contentLength() != 0L) {
                logText += content
            }
        }
    }
    return logText
}

@Throws(IOException::class)
fun Response.logResponse(max: Int): String {
    // A response without a body yields a decoded placeholder.
    val body = this.body ?: return strings.StringDecoder.decode(-308132519013327L)
    if (this.promisesBody() && !this.headers.hasOtherEncoding()) {
        val source: BufferedSource
        try {
            source = body.source()
        } catch (e: Exception) {
            // If opening the source fails, the exception message is the log text.
            return e.message ?: strings.StringDecoder.decode(-308136813980623L)
        }
        // Read bytes into memory so we don't consume the stream
        source.request(Long.MAX_VALUE) // Request all bytes

        // After request(Long.MAX_VALUE), source.buffer holds the entire body unread, so the caller
        // can still consume the response afterwards.
        var buffer: Buffer = source.buffer

        val isGzip = strings.StringDecoder.decode(-308141108947919L).equals(this.headers[strings.StringDecoder.decode(-308162583784399L)], ignoreCase = true)
        if (isGzip) {
            // Gunzips a clone so the source's buffer stays compressed for whoever reads the body
            // next.
            buffer = GzipSource(buffer.clone()).use {
                Buffer().apply { writeAll(it) }
            }
        }

        val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        if (!buffer.isPlainText()) return strings.StringDecoder.decode(-308261368032207L)
        val content = buffer.clone().readString(minOf(buffer.size, max.toLong()), charset)
        if (body.contentLength() != 0L) {
            return content
        }
    }
    // Reached when the body promises nothing, has another encoding, or declares zero length.
    return strings.StringDecoder.decode(-308265662999503L)
}
