/*
 * Measurer whose result for an anchor is whatever the wrapped block returns.
 */
package app.ui

data class FunctionHolder(val block: (StateSource) -> Int) : LayoutMeasurer5() {
    override fun measure(a: Anchor2): Int = block(a)
}
