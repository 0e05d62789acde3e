/*
 * Holds four anchor sets, a key and options as one value.
 */
package app.ui

/**
 * Equality, hashing and copy compare all six properties.
 */
data class SessionState2(
    val first: AnchorSet,
    val second: AnchorSet,
    val third: AnchorSet,
    val fourth: AnchorSet,
    val key: Key2,
    val options: TypedValue4
)
