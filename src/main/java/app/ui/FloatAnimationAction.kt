/*
 * Sets the action's rangeInfo to a ProgressRange of the provider's value, read anew on each
 * invoke, over 0f..1f.
 */
package app.ui

private class FloatAnimationAction(private val valueProvider: () -> Float) :
    (SkottieAnimationAction) -> Unit {
    override fun invoke(action: SkottieAnimationAction) {
        action.rangeInfo = ProgressRange(valueProvider(), 0f..1f)
    }
}
