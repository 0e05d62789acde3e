/*
 * Wraps the state's mapper, turning NaN into 0 and publishing the result's sign.
 */
package app.ui

class ClampedFloatMapper(val state: DeltaState) : FloatOperation {

    override fun invoke(f: Float): Float {
        if (f.isNaN()) return 0f

        val b = state.mapper.invoke(f)
        state.visible.value = b.toFloat() > 0f
        state.enabled.value = b.toFloat() < 0f
        return b
    }
}
