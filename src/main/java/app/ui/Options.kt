/*
 * Immutable name, label and flag, compared by value as a data class.
 */
package app.ui

data class Options(val name: NamePair, val label: String, val flag: Boolean) : Sentinel7
