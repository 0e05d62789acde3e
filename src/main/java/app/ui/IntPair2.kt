/*
 * Immutable holder for two ints; as a plain class it compares by reference.
 */
package app.ui

class IntPair2(
    val first: Int,
    val second: Int,
)
