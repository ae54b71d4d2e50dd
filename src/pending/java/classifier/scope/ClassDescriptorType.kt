/*
 * Wraps a class descriptor as a scope whose type is the class's default type. Equality and hashing
 * use only the descriptor, so any two wrappers of one class compare equal. A null root makes the
 * instance its own root.
 */
package classifier.scope

import descriptors.ClassDescriptor
import types.SimpleType

open class ClassDescriptorType(
    final override val classDescriptor: ClassDescriptor,
    root: ClassDescriptorType?
) : ClassDescriptorHolder {

    override val type: SimpleType
        get() = classDescriptor.defaultType

    private val rootType: ClassDescriptorType? = root ?: this
    private val descriptor: ClassDescriptor = classDescriptor

    override fun equals(other: Any?): Boolean = classDescriptor == (other as? ClassDescriptorType)?.classDescriptor

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String = "Class{$type}"
}
