/*
 * Wraps one blocking HTTP call made through a shared OkHttp client. Method, URL and query
 * parameters are fixed at construction. Callers may fill headers and add multipart form parts,
 * then call execute. execute builds the request, runs it on the calling thread and returns the
 * code, body text and headers as an OkHttpResponse.
 */
package app.network

import com.google.firebase.crashlytics.internal.network.HttpMethod
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class OkHttpRequest(
    @JvmField val method: HttpMethod,
    @JvmField val url: String,
    @JvmField val queryParams: Map<String, String>
) {

    /**
     * Sent as HTTP request headers in execute; addHeader does not write here.
     */
    @JvmField
    val headers: MutableMap<String, String> = HashMap()

    /**
     * Null until the first form or file part is added; once set, its build becomes the request
     * body for any method.
     */
    @JvmField
    var headersBuilder: MultipartBody.Builder? = null

    @Throws(IOException::class)
    fun execute(): OkHttpResponse {
        // noCache asks for a response checked with the server rather than one served straight from
        // cache.
        val builder = Request.Builder()
            .cacheControl(CacheControl.Builder().noCache().build())

        // toHttpUrlOrNull returns null for a malformed URL, so the !! throws before any network
        // call.
        val httpUrl = url.toHttpUrlOrNull()!!.newBuilder()
        for (param in queryParams) {
            // query parameter
            httpUrl.addQueryParameter(param.key, param.value)
        }
        builder.url(httpUrl.build())
        for (header in headers) {
            // request header
            builder.header(header.key, header.value)
        }

        // With no parts added, POST and PUT get an empty body, since OkHttp rejects a null body for
        // them.
        builder.method(
            method.name,
            headersBuilder?.build()
                ?: if (method == HttpMethod.POST || method == HttpMethod.PUT) ByteArray(0).toRequestBody() else null
        )

        val call = client.newCall(builder.build())
        // Blocks the caller until a response arrives or the 10 second call timeout ends; network
        // failures throw IOException.
        val response = call.execute()

        // string() reads the whole body and closes it, so the response cannot be read again.
        return OkHttpResponse(
            response.code,
            response.body?.string(),
            response.headers
        )
    }

    fun addHeader(key: String, value: String): OkHttpRequest {
        if (headersBuilder == null) {
            headersBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        }
        // Adds a form field part. Repeating a key adds another part instead of replacing the
        // first.
        headersBuilder!!.addPart(MultipartBody.Part.createFormData(key, value))
        return this
    }

    fun addFilePart(fieldName: String, fileName: String, type: String, file: File): OkHttpRequest {
        // toMediaTypeOrNull gives a null type for a string it cannot parse.
        val fileBody = file.asRequestBody(type.toMediaTypeOrNull())
        if (headersBuilder == null) {
            headersBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        }
        headersBuilder!!.addPart(MultipartBody.Part.createFormData(fieldName, fileName, fileBody))
        return this
    }

    companion object {
        /**
         * Shared by every request, so connections are pooled. callTimeout limits each whole call,
         * including reading the body, to 10 seconds.
         */
        @JvmField
        val client: OkHttpClient =
            OkHttpClient().newBuilder().callTimeout(10_000, TimeUnit.MILLISECONDS).build()
    }

}
