/*
 * A lexical scope that may carry a custom label name, or null.
 */
package classifier.scope

import names.Name

interface CustomLabelScope : LexicalScope {
    val customLabelName: Name?
}
