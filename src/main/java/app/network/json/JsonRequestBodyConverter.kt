package app.network.json

import buffer.Buffer
import buffer.BufferOutputStream
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.s_2
import okhttp3.x_2
import retrofit2.Converter

class JsonRequestBodyConverter<T> constructor(
    @JvmField val gson: Gson,
    @JvmField val adapter: TypeAdapter<T>,
) : Converter<T, x_2> {
    companion object {
        @JvmField
        val MEDIA_TYPE = s_2.b("application/json; charset=UTF-8")

        @JvmField
        val UTF_8 = Charset.forName("UTF-8")
    }

    @Throws(IOException::class)
    override fun convert(value: T): x_2 {
        val buffer = Buffer()
        val writer = OutputStreamWriter(BufferOutputStream(buffer), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the JSON writer also closes the UTF-8 writer, which flushes its buffered
        // characters into the buffer; reading bytes before this could drop output.
        jsonWriter.close()
        return x_2(buffer.readByteString(), MEDIA_TYPE)
    }
}
