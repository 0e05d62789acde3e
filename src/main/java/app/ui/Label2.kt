/*
 * Immutable record pairing old, new and repeat codes with an origin.
 */
package app.ui

data class Label2(
    val oldCode: String,
    val newCode: String,
    val repeatCode: String,
    val origin: Origin,
)
