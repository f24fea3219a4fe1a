/*
 * Decides for each class and member descriptor pair whether the member is kept: AllowAllFilter
 * keeps all of them, and NotAnnotatedFilter drops a member once its annotations' M returns true
 * for PlatformNames.platformDependentId.
 */
package app.resolver

import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.h0_2

interface MemberFilter {
    fun isIncluded(classDescriptor: d_2, descriptor: h0_2): Boolean

    object AllowAllFilter : MemberFilter {
        override fun isIncluded(classDescriptor: d_2, descriptor: h0_2): Boolean =
            true
    }

    object NotAnnotatedFilter : MemberFilter {
        override fun isIncluded(classDescriptor: d_2, descriptor: h0_2): Boolean =
            !descriptor.annotations.M(PlatformNames.platformDependentId)
    }
}
