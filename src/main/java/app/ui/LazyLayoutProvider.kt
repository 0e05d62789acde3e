/*
 * Deferred span measurement: each invocation measures the lines from startOffset to lastOffset,
 * using the end offset held in the holder.
 */
package app.ui

internal class LazyLayoutProvider(
    private val lines: LineSource,
    private val startOffset: Int,
    private val lastOffset: Int,
    private val state: SpanState,
    private val endOffset: ValueHolder<Int>,
) : () -> Tagged10 {
    /**
     * Width, direction and end offset are read at call time, so later changes take effect; only
     * Ltr passes true.
     */
    override fun invoke(): Tagged10 =
        SpanMeasurer.measureSpan(
            lines,
            SpanMeasurer.unwrap(endOffset),
            startOffset,
            lastOffset,
            state.maxWidth(),
            state.direction() == FlowDirection.Ltr,
        )
}
