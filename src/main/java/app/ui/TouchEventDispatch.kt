/*
 * Dispatches pointer events with the scope's event time. A target is passed only if a timestamp
 * source exists and gives a non-null time.
 */
package app.ui

class TouchEventDispatch(
    val dispatcher: PointerDispatcher,
    val timestamps: TimestampSource2?,
) : (RenderScope) -> Unit {
    override fun invoke(drawScope: RenderScope) {
        with(dispatcher) {
            drawScope.dispatch(
                timeNanos = drawScope.eventTime(),
                target = timestamps?.timeNanos()?.let { time ->
                    DispatchTarget.DEFAULT.create(time)
                },
            )
        }
    }
}
