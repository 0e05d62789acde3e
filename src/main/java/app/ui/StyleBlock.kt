/*
 * Applied to a PointerWeightMap, it sets Weight from the FloatState's current value and Size from
 * the fixed value.
 */
package app.ui

class StyleBlock(private val value: Float, private val state: FloatState) :
    (PointerWeightMap<StyleProperty>) -> Unit {
    override fun invoke(map: PointerWeightMap<StyleProperty>) {
        with(map) {
            StyleProperty.Weight at MathUtil.current(state)
            StyleProperty.Size at value
        }
    }
}
