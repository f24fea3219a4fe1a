package json

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

/** The text as a JSON string value, for the field-by-field change bodies sent to the server. */
fun String.toJsonValue(): JsonElement = JsonPrimitive(this)
