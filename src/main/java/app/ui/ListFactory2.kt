/*
 * Builds a three-item list from the counter state: its count, its ratio clamped to -0.5..0.5 (so
 * 0.8 becomes 0.5), and its label.
 */
package app.ui

internal object ListFactory2 : LambdaBase<List<Any?>>(2), Function2<Matcher2, CounterState2, List<Any?>> {
    override fun invoke(page: Matcher2, state: CounterState2): List<Any?> {
        return DefaultIds.of(
            state.count(),
            ArrayUtils.clamp(state.ratio(), -0.5f, 0.5f),
            state.label()
        )
    }

}
