/*
 * Sets the caller's shared found flag when b receives a name equal to p.c, and always returns
 * null. Because a does nothing, the flag is the only result.
 */
package app.reflect.scan

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.i0_2
import kotlin.reflect.jvm.internal.impl.load.java.p
import kotlin.reflect.jvm.internal.impl.load.kotlin.i_2
import kotlin.reflect.jvm.internal.impl.name.b_2

class SignatureTypeFinder(private val found: Ref.BooleanRef) : i_2.c_2 {
    override fun b(name: b_2, classOrigin: i0_2): i_2.a_2? {
        if (name == p.c) {
            found.element = true
        }
        return null
    }

    override fun a() {}
}
