/*
 * Builds a fixed JSON object of integer entries plus one string entry, with every key and the
 * string value produced by StringDecoder, and wraps it in JsonConfig. Builder fills its JSONObject
 * in init, so each new builder starts with the same entries. put then adds or overwrites integer
 * entries. EMPTY applies one more put and passes the builder's own JSONObject, not a copy, to the
 * private constructor. toString returns that object's JSON text.
 */
package app.json.config

import org.json.JSONException
import org.json.JSONObject
import strings.StringDecoder

class JsonConfig private constructor(
    val json: JSONObject
) {

    override fun toString(): String {
        return json.toString()
    }

    class Builder {
        val json = JSONObject()

        init {
            put(StringDecoder.decode(-1095855290903503L), 0)
            put(StringDecoder.decode(-1095893945609167L), 0)
            put(StringDecoder.decode(-1095932600314831L), 1)
            put(StringDecoder.decode(-1095984139922383L), 0)
            val key = StringDecoder.decode(-1095997024824271L)
            val value = StringDecoder.decode(-1096027089595343L)
            try {
                json.put(key, value)
            } catch (e: JSONException) {
                // Any JSONException becomes an unchecked RuntimeException whose message joins two
                // decoded pieces with the key and value, so a failed put stops the builder from
                // being built.
                throw RuntimeException(StringDecoder.decode(-1096898967956431L) + key +
                        StringDecoder.decode(-1096984867302351L) + value)
            }
            put(StringDecoder.decode(-1096130168810447L), 0)
            put(StringDecoder.decode(-1096147348679631L), 0)
            put(StringDecoder.decode(-1096186003385295L), 3)
            put(StringDecoder.decode(-1096250427894735L), 1)
            put(StringDecoder.decode(-1096314852404175L), 0)
        }

        fun put(key: String, value: Int) {
            try {
                json.put(key, value)
            } catch (e: JSONException) {
                throw RuntimeException(StringDecoder.decode(-1097014932073423L) + key + StringDecoder.decode(-1097100831419343L
                        ) + value
                )
            }
        }
    }

    companion object {
        val EMPTY = JsonConfig(Builder().apply {
            put(StringDecoder.decode(-1096379276913615L), 1)
        }.json)
    }
}
