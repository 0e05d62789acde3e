package app.ui

/**
 * Pairs a slider state with the sources of its start and end thumbs.
 */
class SwipeState(
    private val slider: SliderState2,
    private val startBound: ThumbSource,
    private val endBound: ThumbSource,
) {
    /** The underlying slider state. */
    val sliderState get() = slider

    /**
     * Compares the distance from [offset] to the start offset with its distance to the end offset.
     *
     * @param offset The reference position to measure distance from.
     * @return A negative value if the start offset is closer, a positive value if the end offset is closer,
     * 0 if both are equally far.
     */
    fun nearestIndex(offset: Float): Int {
        val startDiff = kotlin.math.abs(slider.startOffset() - offset)
        val endDiff = kotlin.math.abs(slider.endOffset() - offset)

        return startDiff.compareTo(endDiff)
    }

    /**
     * Drags the start or end thumb of the slider to [target] and emits [event] on that thumb's source.
     *
     * @param onStart True for the start thumb, false for the end thumb.
     * @param target The offset to move the thumb to.
     * @param event The event emitted on the thumb's source.
     * @param scope The scope in which the event is emitted.
     */
    fun animateTo(
        onStart: Boolean,
        target: Float,
        event: ThumbEvent,
        scope: CoroutineScope3,
    ) {
        // Calculate the drag delta.
        val currentAnchor = slider.let { if (onStart) it.startOffset() else it.endOffset() }

        slider.setRawOffsetStart(onStart, target - currentAnchor)

        scope.launch {
            pick(onStart).emit(event)
        }
    }

    /** Returns the end thumb source. */
    fun startFunction() = endBound

    /** Returns the start thumb source. */
    fun endFunction() = startBound

    /** Returns the start thumb source if [onStart] is true, else the end thumb source. */
    fun pick(onStart: Boolean) = if (onStart) startBound else endBound
}
