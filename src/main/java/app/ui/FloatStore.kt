/*
 * Holds a replaceable float selector. animateTo resets the state counter to zero and returns the
 * requested value unchanged from inside the given coroutine context.
 */
package app.ui

class FloatStore(
    private var selector: Selector<Float>,
    private val context: DayFormatter = CoroutineUtilsKt.defaultEasing
): ScopedEffect {
    var state = 0
    override fun applyDensity(
        density: Density
    ) {
        selector = density.toSelector()
    }
    override suspend fun animateTo(
        metrics: ScrollMetrics,
        value: Float
    ): Float {
        state = 0
        return BuildersKt.withContext(context) {
            value
        }
    }
}
