/*
 * Works as a Kotlin property delegate: getValue and setValue keep the property in a private
 * SharedPreferences file under the property's name, with the converter mapping between the
 * property's type and one of the five types the file can hold.
 */
package com.test.viewtracker.internal.util

import android.content.Context
import kotlin.reflect.KProperty

/**
 * A property kept in the tracker's SharedPreferences under its own name. A value never written reads
 * as [default]; the first read stores it, so it stays the same afterwards.
 */
internal class PreferencesVar<T, S>(
    private val converter: PreferenceConverter<T, S>,
    context: Context,
    fileName: String?,
    private val default: () -> T
) {

    /**
     * With no file name given, every such property shares the FILE preferences.
     */
    private val preferences = context.getSharedPreferences(fileName ?: FILE, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (!preferences.contains(property.name)) {
            // Writing the default means later reads take the stored value instead of calling
            // default again.
            return default().also { setValue(thisRef, property, it) }
        }
        // storedType must be one of the boxed classes listed; any other class throws.
        val stored: Any? = when (converter.storedType) {
            String::class.java -> preferences.getString(property.name, null)
            java.lang.Boolean::class.java -> preferences.getBoolean(property.name, false)
            java.lang.Integer::class.java -> preferences.getInt(property.name, 0)
            java.lang.Long::class.java -> preferences.getLong(property.name, 0L)
            java.lang.Float::class.java -> preferences.getFloat(property.name, 0f)
            else -> throw IllegalArgumentException(converter.storedType.name)
        }
        return converter.parse(stored as S)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = preferences.edit()
        // A null or unsupported formatted value removes the key, so the next read falls back to
        // default and stores it.
        when (val stored: Any? = converter.format(value)) {
            is String -> editor.putString(property.name, stored)
            is Boolean -> editor.putBoolean(property.name, stored)
            is Int -> editor.putInt(property.name, stored)
            is Long -> editor.putLong(property.name, stored)
            is Float -> editor.putFloat(property.name, stored)
            else -> editor.remove(property.name)
        }
        // apply writes to disk in the background; reads through the same preferences see the new
        // value at once.
        editor.apply()
    }

    private companion object {
        const val FILE = "viewtracker_preferences"
    }
}
