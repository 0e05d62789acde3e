/*
 * A data class pairing a SelectorSink with a ShapeSpec, with value equality over both.
 */
package app.ui

data class ShapePair(
    val first: SelectorSink,
    val second: ShapeSpec
) : ActivityCallback()
