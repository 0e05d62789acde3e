/*
 * Returns a suspend block that scrolls source by amount through animateScrollBy when it runs in a
 * LaunchScope.
 */
package app.ui

internal fun smoothScrollBlock(
    source: CacheSource,
    amount: Float
): suspend LaunchScope.() -> Unit = {
    source.animateScrollBy(amount)
}
