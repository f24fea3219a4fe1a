/*
 * Stores an enum preference as its constant name and reads it back with Enum.valueOf, which throws
 * on an unknown name.
 */
package com.test.viewtracker.internal.util

internal class EnumPreferenceConverter<E : Enum<E>>(
    val enumClass: Class<E>
) : PreferenceConverter<E, String> {
    override fun format(value: E): String {
        return value.name
    }

    override fun parse(from: String): E {
        return java.lang.Enum.valueOf(enumClass, from)
    }

    override val storedType = String::class.java
}
