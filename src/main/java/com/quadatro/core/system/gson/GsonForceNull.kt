/*
 * Lets a field be sent to Gson as JSON null even when the writer has null serialization turned
 * off, by wrapping the value in GsonForceNull. The nested factory has to be registered with Gson.
 * It claims only GsonForceNull types, takes the element type from the type argument and builds an
 * adapter around Gson's next adapter for that element type. Reading parses the element and wraps
 * it, while writing passes real values through and forces a null token otherwise.
 */
package com.quadatro.core.system.gson

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.JsonNull
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.ParameterizedType
import strings.StringDecoder

/*
    Позволяет передавать в поле null даже в том случае, если в Gson выключена сериализация null полей.
*/

@Keep
class GsonForceNull<V>(var value: V) {

    @Suppress("UNCHECKED_CAST")
    @Keep
    class ForceNullTypeAdapterFactory : TypeAdapterFactory {

        override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            // Returning null tells Gson this factory does not handle the type, so Gson goes on to
            // other adapters.
            if (type.rawType != GsonForceNull::class.java) {
                return null
            }

            // This needs a parameterized use such as GsonForceNull<String>, because a raw
            // GsonForceNull type has no type argument and the cast fails.
            val parameterizedType: ParameterizedType = type.type as ParameterizedType
            val wildCardType: java.lang.reflect.Type = (parameterizedType).actualTypeArguments[0]
            val wildCardTypeA = TypeToken.get(wildCardType) as TypeToken<Any?>
            return createInternal(gson, wildCardTypeA) as TypeAdapter<T>
        }

        private fun <V> createInternal(gson: Gson, innerType: TypeToken<V>): TypeAdapter<GsonForceNull<V>> {
            // getDelegateAdapter skips this factory, so the element type is never routed back
            // here.
            val innerAdapter = gson.getDelegateAdapter(this, innerType)
            return object : TypeAdapter<GsonForceNull<V>>() {

                override fun read(reader: JsonReader): GsonForceNull<V> {
                    val index = innerAdapter.read(reader)
                    return GsonForceNull(index)
                }

                override fun write(out: JsonWriter, gfn: GsonForceNull<V>?) {
                    val value = gfn?.value
                    // A JsonNull value counts as null. When the writer already serializes nulls,
                    // the inner adapter writes the null itself.
                    if (value != null && value !is JsonNull || out.serializeNulls) {
                        innerAdapter.write(out, value)
                    } else {
                        // Принудительно пишем null, даже если сериализация null выключена
                        out.serializeNulls = true
                        out.nullValue()
                        // Turning the flag back off is correct because it was off on entry, since
                        // a writer with the flag on takes the other branch.
                        out.serializeNulls = false
                    }
                }
            }
        }
    }
}
