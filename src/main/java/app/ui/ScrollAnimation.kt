/*
 * Scroll animation contract whose onClock hook does nothing by default, while animate stays
 * abstract.
 */
package app.ui

interface ScrollAnimation : ScrollAnimationBase {
    fun onClock(x: Density) = Unit

    override suspend fun animate(x: ScrollMetrics, y: Float)
}
