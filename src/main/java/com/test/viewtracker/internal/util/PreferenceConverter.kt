package com.test.viewtracker.internal.util

/** Turns a value into the type a SharedPreferences file can hold, and back. */
internal interface PreferenceConverter<T, S> {
    fun format(value: T): S
    fun parse(from: S): T
    val storedType: Class<S>
}

/** For values SharedPreferences holds as they are (String, Boolean, Int, Long, Float). */
internal class SimplePreferenceConverter<T>(override val storedType: Class<T>) : PreferenceConverter<T, T> {
    override fun format(value: T): T = value
    override fun parse(from: T): T = from
}
