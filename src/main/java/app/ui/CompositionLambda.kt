/*
 * Composer callback that, when invoked, builds a Layout from the captured snapshot, clock view and
 * recompose flag, passing the received int list through as its values.
 */
package app.ui

internal class CompositionLambda(
        private val snapshot: Snapshot,
        private val clock: ClockView,
        private val forceRecompose: Boolean
) : Function3<IntList, Composer, Int, Unit> {

    override fun invoke(values: IntList, composer: Composer, changed: Int) {
        // The flag parameter keeps its default value
        ActionDispatcher4(modify(of, PaintKeys.layoutKey()).withDefaultFlag(value = value), empty()) {
                Layout(
                        snapshot,
                        values,
                        clock,
                        forceRecompose
                )
        }
    }
}
