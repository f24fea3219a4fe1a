/*
 * Passes each MemberContributor call on to a fixed list of inner contributors, in list order. The
 * name queries join every inner result into a new list and keep duplicates. The add methods
 * instead let each inner contributor append into the same collection the caller supplied, so later
 * contributors see earlier additions.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.h0_2
import kotlin.reflect.jvm.internal.impl.name.f_2

class CompositeMemberContributor(private val inner: List<MemberContributor>) : MemberContributor {

    override fun getFunctionNames(thisDescriptor: d_2): MutableList<f_2> {
        // A new list is built on every call. With an empty inner list the result is empty.
        val result = mutableListOf<f_2>()
        this.inner.forEach { c ->
            result.addAll(c.getFunctionNames(thisDescriptor))
        }

        return result
    }

    /**
     * Additions reach result in inner-list order, and nothing is removed or deduplicated here.
     */
    override fun addFunctions(thisDescriptor: d_2, name: f_2, result: MutableCollection<h0_2>) {
        this.inner.forEach { c ->
            c.addFunctions(thisDescriptor, name, result)
        }
    }

    override fun addConstructors(thisDescriptor: d_2, result: MutableList<c_2>) {
        this.inner.forEach { c ->
            c.addConstructors(thisDescriptor, result)
        }
    }

    override fun getPropertyNames(thisDescriptor: d_2): MutableList<f_2> {
        val result = mutableListOf<f_2>()
        this.inner.forEach { c ->
            result.addAll(c.getPropertyNames(thisDescriptor))
        }

        return result
    }

    override fun addProperties(thisDescriptor: d_2, name: f_2, result: MutableCollection<h0_2>) {
        this.inner.forEach { c ->
            c.addProperties(thisDescriptor, name, result)
        }
    }
}
