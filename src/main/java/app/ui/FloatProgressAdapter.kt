/*
 * Forwards each AlphaTarget value change to the slider state's raw offset.
 */
package app.ui

internal class FloatProgressAdapter(
    @JvmField val state: SliderState,
) : AlphaTarget {
    override fun onValueChange(f: Float) {
        state.updateRawOffset(f)
    }
}
