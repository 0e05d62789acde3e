/*
 * Holds a value together with its flag bits and type tag.
 */
package app.ui

data class TypedValue4(val value: Any, val flags: Int, val tag: TypeTag)
