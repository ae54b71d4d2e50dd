/*
 * A lexical scope that exposes the class descriptor it belongs to.
 */
package classifier.scope

import descriptors.ClassDescriptor

interface ClassDescriptorHolder : LexicalScope {
    val classDescriptor: ClassDescriptor
}
