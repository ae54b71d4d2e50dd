/*
 * Open class with no members and an empty companion object that extensions can attach to.
 */
package analytics

open class TagsHolder {
    companion object
}
