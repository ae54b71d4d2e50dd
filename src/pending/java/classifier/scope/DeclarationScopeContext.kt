/*
 * A ScopeContext for any declaration descriptor, passing the receiver type and parent on, exposing
 * its optional label, and printing only the descriptor.
 */
package classifier.scope

import descriptors.DeclarationDescriptor
import names.Name
import types.KotlinType

class DeclarationScopeContext(
    val declarationDescriptor: DeclarationDescriptor,
    receiverType: KotlinType,
    private val labelName: Name?,
    parent: LexicalScope?
) : ScopeContext(receiverType, parent), CustomLabelScope {

    override val customLabelName: Name?
        get() = labelName

    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }

}
