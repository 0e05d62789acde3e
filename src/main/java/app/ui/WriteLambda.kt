/*
 * Places an element by whichever of two optional items is set: aligned between both when both are
 * present, otherwise as an indicator on the one present.
 */
package app.ui

class WriteLambda(
    private val first: Item4?,
    private val second: Item4?,
    private val scope: Constraints,
    private val startGap: Int,
    private val endGap: Int,
    private val startSize: Int?,
    private val endSize: Int?,
) : (Element) -> Unit {

    override fun invoke(element: Element) {
        val pair = first
        val second = second
        if (pair != null && second != null) {
            // startSize and endSize must be non-null whenever both items are given.
            placeAligned(element, scope, pair, second, startGap, endGap, startSize!!, endSize!!)
            return
        }
        if (pair != null) {
            placeIndicator(element, pair, endGap)
            return
        }
        if (second != null) {
            placeIndicator(element, second, endGap)
        }
    }
}
