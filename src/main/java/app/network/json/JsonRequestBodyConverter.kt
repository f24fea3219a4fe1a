/*
 * Retrofit request-body converter: it writes the value as JSON through the Gson TypeAdapter into
 * an in-memory Okio buffer, then wraps those bytes as a UTF-8 application/json RequestBody.
 */
package app.network.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

class JsonRequestBodyConverter<T> constructor(
    @JvmField val gson: Gson,
    @JvmField val adapter: TypeAdapter<T>,
) : Converter<T, RequestBody> {
    companion object {
        @JvmField
        val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()

        @JvmField
        val UTF_8 = Charset.forName("UTF-8")
    }

    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the writer chain into the buffer. Reading the bytes before this could
        // lose characters still held by the writers.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }
}
