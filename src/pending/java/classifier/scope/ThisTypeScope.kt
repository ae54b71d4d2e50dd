/*
 * A lexical scope that carries a KotlinType named thisType.
 */
package classifier.scope

import types.KotlinType

interface ThisTypeScope : LexicalScope {
    val thisType: KotlinType
}
