/*
 * Three plain enum constants with no fields, constructors or methods of their own.
 */
package app.errors;

public enum ErrorAction {
    IGNORE,
    RETRY,
    CUSTOM;
}
