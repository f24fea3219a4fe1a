/*
 * Lets Gson handle android.os.Bundle values: the factory answers only for Bundle types, and its
 * adapter walks the bundle's keys, recursing into nested bundles when writing and into nested
 * objects when reading.
 */
package com.test.viewtracker.internal.util

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Writes a Bundle as a JSON object: numbers and booleans as they are, nested bundles as objects,
 * everything else through Gson (strings as text). Reading gives a Bundle of strings, numbers and booleans.
 */
internal class BundleTypeAdapterFactory : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null makes Gson ask its other factories; subclasses of Bundle also get this
        // adapter.
        if (!Bundle::class.java.isAssignableFrom(type.rawType)) return null
        return BundleAdapter(gson) as TypeAdapter<T>
    }

    private class BundleAdapter(private val gson: Gson) : TypeAdapter<Bundle>() {
        override fun write(out: JsonWriter, bundle: Bundle?) {
            if (bundle == null) {
                out.nullValue()
                return
            }
            out.beginObject()
            for (key in bundle.keySet()) {
                out.name(key)
                @Suppress("DEPRECATION")
                when (val value = bundle.get(key)) {
                    null -> out.nullValue()
                    is Bundle -> write(out, value)
                    is Boolean -> out.value(value)
                    is Number -> out.value(value)
                    is CharSequence -> out.value(value.toString())
                    else -> gson.toJson(value, value.javaClass, out)
                }
            }
            out.endObject()
        }

        override fun read(reader: JsonReader): Bundle {
            val bundle = Bundle()
            reader.beginObject()
            while (reader.hasNext()) {
                val key = reader.nextName()
                when (reader.peek()) {
                    com.google.gson.stream.JsonToken.BOOLEAN -> bundle.putBoolean(key, reader.nextBoolean())
                    // Every number comes back as a double, so an Int 3 written as 3 reads back as
                    // 3.0 through putDouble.
                    com.google.gson.stream.JsonToken.NUMBER -> bundle.putDouble(key, reader.nextDouble())
                    com.google.gson.stream.JsonToken.BEGIN_OBJECT -> bundle.putBundle(key, read(reader))
                    // A JSON null becomes a null string entry, so the key survives the round trip.
                    com.google.gson.stream.JsonToken.NULL -> { reader.nextNull(); bundle.putString(key, null) }
                    // Arrays fall to the branch below and are skipped, so they do not survive a
                    // round trip.
                    com.google.gson.stream.JsonToken.STRING -> bundle.putString(key, reader.nextString())
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return bundle
        }
    }
}
