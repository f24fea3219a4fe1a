/*
 * Turns any value into a plain-text UTF-8 OkHttp request body through its toString. The companion
 * holds one shared converter and the media type.
 */
package retrofit.converter

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

class StringRequestBodyConverter<T> : Converter<T, RequestBody> {

    /**
     * A null body becomes the text "null".
     */
    override fun convert(body: T): RequestBody? =
        body.toString().toRequestBody(PLAIN_TEXT)

    companion object {
        @JvmField
        val INSTANCE = StringRequestBodyConverter<Any>()

        @JvmField
        val PLAIN_TEXT: MediaType = "text/plain; charset=UTF-8".toMediaType()
    }
}
