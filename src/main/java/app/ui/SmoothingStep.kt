package app.ui

/** Applies the change since the last consumed value and adds what was consumed. */
internal class SmoothingStep(
    private val floats: FloatHolder3,
    private val spanView: ItemLayoutStrategy,
) : (Float, Float) -> Unit {

    override fun invoke(visibleTop: Float, viewport: Float) {
        val target = spanView.stepOf(visibleTop - floats.value)
        floats.value += target
    }
}
