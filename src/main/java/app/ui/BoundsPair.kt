/*
 * Holds two LayoutBounds values together as a pair, first and second.
 */
package app.ui

class BoundsPair(
    val first: LayoutBounds,
    val second: LayoutBounds
)
