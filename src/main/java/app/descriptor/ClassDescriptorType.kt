/*
 * Wraps a class descriptor so it serves as both a descriptor provider and a type provider, with
 * the descriptor's default type as its type. Equality and hashing depend only on the wrapped
 * descriptor.
 */
package app.descriptor

import app.helpers.ViewHelpers
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.u_2

// The second argument is accepted but not stored; both fields hold the class descriptor.
open class ClassDescriptorType(
    @JvmField val classDescriptor: ClassDescriptor,
    type: ClassDescriptorType?
) : ClassDescriptorProvider, TypeProvider {
    @JvmField
    val descriptor: ClassDescriptor = classDescriptor

    final override fun getClassDescriptor(): ClassDescriptor = classDescriptor
    override fun getType(): u_2 = classDescriptor.defaultType
    /**
     * A non-ClassDescriptorType argument makes the right side null, and a non-null descriptor
     * never equals null, so the result is false.
     */
    override fun equals(obj: Any?): Boolean = classDescriptor == (obj as? ClassDescriptorType)?.getClassDescriptor()
    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String {
        val sb = ViewHelpers.newBuilderOf("Class{")
        val defaultType = classDescriptor.defaultType
        return sb.append(defaultType).append('}').toString()
    }
}
