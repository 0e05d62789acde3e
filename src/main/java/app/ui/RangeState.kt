/*
 * Holds an IntProgressionRange in an observable holder. The range is rebuilt from a new lower
 * value, while upper and start stay fixed from construction.
 */
package app.ui

public class RangeState(
    lower: Int,
    private val upper: Int,
    private val start: Int) : app.ui.ValueProvider3<app.ui.IntProgressionRange> {
    private val stateFlow: app.ui.MutableValueHolder<app.ui.IntProgressionRange> =
            FlowBuildersKt3.MutableStateFlow(app.ui.RangeHelper2
                    .create(lower,
                            upper,
                            start),
                    FlowBuildersKt3.defaultPolicy())
    /**
     * Tracks the last lower value so that setValue can skip rebuilding when the value repeats.
     */
    private var current: Int = lower

    public override var value: app.ui.IntProgressionRange
        get() {
            return this.stateFlow.value
        }
        private set(value) {
            stateFlow.set(value)
        }

    public fun setValue(value: Int) {
        // Setting the same lower value twice creates no new range and writes nothing to the
        // holder.
        if (value != current) {
            current = value
            this.value = app.ui.RangeHelper2
                    .create(value,
                            upper,
                            start)
        }
    }
}
