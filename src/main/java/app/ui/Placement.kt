/*
 * Holds a BundleState, a YuvFrame and an index, with value-based equals, hashCode and copy.
 */
package app.ui

public data class Placement(
    val first: BundleState,
    val second: YuvFrame,
    val index: Int
)
