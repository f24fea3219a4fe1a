/*
 * Converts an Android Bundle into a Gson JsonObject, using a Gson instance that serializes nulls
 * and handles Bundle through BundleTypeAdapterFactory, and logs the result.
 */
package com.test.viewtracker.internal.extentions

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.test.viewtracker.internal.util.BundleTypeAdapterFactory

internal fun Bundle.toJson(): JsonObject {
    val gson = GsonBuilder()
        .registerTypeAdapter(
            Bundle::class.java,
            BundleTypeAdapterFactory().create(
                Gson(),
                object : TypeToken<Bundle>() {}
            )
        )
        .serializeNulls()
        .create()
    // Gson's asJsonObject throws IllegalStateException when the tree is not a JSON object, and
    // that case drops through to the fallback.
    try {
        val element = gson.toJsonTree(this)
        if (element != null) {
            val json = element.asJsonObject
            logger { json.toString() }
            return json
        }
    } catch (ignored: IllegalStateException) {
        //ignore
    }
    // Reached on a null tree or a non-object tree, so callers always receive an object, possibly
    // empty.
    return JsonObject()
}
