/*
 * Each variance prints as its modifier text through toString, so it can be placed directly before
 * a type.
 */
package app.types

enum class Variance(private val presentation: String) {

    IN(presentation = "in"),

    OUT(presentation = "out"),

    INV(presentation = "");

    override fun toString(): String {
        return presentation
    }
}
