/*
 * Keeps a TextMetrics value in a mutable state holder that starts from a zero rectangle. execute
 * reads the holder's source through the given Runner and passes it to reduce. It stores the result
 * back into state, which value then returns.
 */
package app.ui

abstract class ObservableValueHolder : StateHolder, ValueReducer<TextMetrics>
{
    override val source: ProducerWrapper<TextMetrics>
        get() = holder.source()

    private var current: TextMetrics
        get() = state.value as TextMetrics
        set(snapshot) {
            state.setValue(snapshot)
        }

    override val value: TextMetrics
        get() = current

    val state: MutableValueHolder = Constants2.mutableState(ShapeFactory.rect(0, 0, 0, 0))

    override fun execute(scope: Runner)
    {
        current = reduce(scope.read(holder.source()))
    }

    abstract fun reduce(snapshot: TextMetrics): TextMetrics
}
