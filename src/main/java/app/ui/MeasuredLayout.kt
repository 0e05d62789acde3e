/*
 * Holds a mutable size that starts at zero and places no children.
 */
package app.ui

internal class MeasuredLayout : Dimensions {
    override val attributes: MutableMap<SpanKey, Int> = EmptyMapFactory.create()
    override var width: Int = 0
    override var height: Int = 0

    override fun placeChildren() {}
}
