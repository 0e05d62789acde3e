/*
 * Sets the frame with LongSink, then forwards every flow item to the listener; returning Nothing,
 * it ends only by cancellation or exception.
 */
package app.ui

internal suspend fun CoroutineScope3.collectFrames(flow: SharedEventFlow<Unit>, listener: InputListener): Nothing {
    withCurrentFrame(LongSink)
    flow.collect(ConsumerAdapter2(listener))
}
