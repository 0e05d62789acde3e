/*
 * Declares a single isValid check that implementers answer with a boolean.
 */
package app.ui

interface Validatable {
    fun isValid(): Boolean
}
