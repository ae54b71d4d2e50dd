/*
 * A ScopeContext for a class, built from a receiver type and parent scope; it reports its optional
 * label name and prints its type and class descriptor.
 */
package classifier.scope

import descriptors.ClassDescriptor
import names.Name
import types.KotlinType

class ClassScopeContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    private val labelName: Name?,
    parent: LexicalScope?
) : ScopeContext(receiverType, parent), CustomLabelScope {

    override val customLabelName: Name?
        get() = labelName

    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }

}
