/*
 * Turns a computed type into a result type given fqName; IdentityEnhancer ignores fqName and
 * returns the computed type unchanged.
 */
package app.resolver

import kotlin.reflect.jvm.internal.impl.name.b_2
import kotlin.reflect.jvm.internal.impl.types.z_2

interface TypeEnhancer {
    fun enhance(fqName: b_2, computedType: z_2): z_2

    object IdentityEnhancer : TypeEnhancer {
        override fun enhance(fqName: b_2, computedType: z_2): z_2 =
            computedType
    }
}
