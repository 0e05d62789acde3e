/*
 * Contract for supplying a hint string and a label string.
 */
package app.ui

interface LabelProvider2 {
    fun hint(): String

    fun label(): String
}
