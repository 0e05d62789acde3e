/*
 * Provides a string name through a single getter.
 */
package app.ui

interface Named2 {
    fun getName(): String
}
