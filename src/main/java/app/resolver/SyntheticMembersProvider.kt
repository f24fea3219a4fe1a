/*
 * Declares four lookups keyed by a class descriptor: constructors, functions with a given name,
 * supertypes and nested class names. EmptyMembersProvider answers every lookup with an empty list,
 * so a caller combining its results with other members adds nothing.
 */
package app.resolver

import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.h0_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.types.u_2

interface SyntheticMembersProvider {
    fun getConstructors(classDescriptor: d_2): Collection<c_2>

    /**
     * Functions are asked for one name at a time rather than as a whole set.
     */
    fun getFunctions(name: f_2, classDescriptor: d_2): Collection<h0_2>

    fun getSupertypes(classDescriptor: d_2): Collection<u_2>

    fun getNestedClassNames(classDescriptor: d_2): Collection<f_2>

    object EmptyMembersProvider : SyntheticMembersProvider {
        override fun getConstructors(classDescriptor: d_2): Collection<c_2> =
            emptyList()

        override fun getFunctions(name: f_2, classDescriptor: d_2): Collection<h0_2> =
            emptyList()

        override fun getSupertypes(classDescriptor: d_2): Collection<u_2> =
            emptyList()

        override fun getNestedClassNames(classDescriptor: d_2): Collection<f_2> =
            emptyList()
    }
}
