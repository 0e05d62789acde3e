/*
 * Keeps the state of a two-thumb range slider in Compose state, so reads during composition track
 * changes. The start and end values live in valueRange and are snapped to tick fractions derived
 * from steps. Each thumb also has a pixel position within minPx..maxPx. updateMinMaxPx derives
 * those bounds from layout fields and resyncs the thumb positions, so it has to run before onDrag
 * gives meaningful pixels. onDrag adds a pixel delta to one thumb, clamps and snaps it, and maps
 * it back to values.
 */
package app.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

class SliderState2(
    initialValue: Float = 0f,
    initialOffset: Float = 1f,
    steps: Int = 0,
    onValueChangeFinished: Function0<Unit>? = null,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f) {

    var onValueChange: ((SliderRange) -> Unit)? = null
    val steps: Int = steps
    var onValueChangeFinished: Function0<Unit>? = onValueChangeFinished
    val valueRange: ClosedFloatingPointRange<Float> = valueRange
    private var palette by mutableFloatStateOf(initialValue)
    private var selectedTab by mutableFloatStateOf(initialOffset)
    /**
     * These tick fractions are used to snap both user values and pixel offsets.
     */
    val _anchorOffsetX: FloatArray = stepsToTickFractions(steps)
    var bottomPadding by mutableFloatStateOf(0f)
    var dragOffset by mutableFloatStateOf(0f)
    var paddingBottom by mutableFloatStateOf(0f)
    var isLight by mutableIntStateOf(0)

    var animatedWidth by mutableFloatStateOf(0f)
    var sectionOffset by mutableFloatStateOf(0f)
    var isDragging by mutableStateOf(false)
    /**
     * The Boolean is ignored, and the property is read at call time, so a later reassignment of
     * onValueChangeFinished is still honoured.
     */
    val onGestureEnd: (Boolean) -> Unit = { this.onValueChangeFinished?.invoke() }
    private var maxPx by mutableFloatStateOf(0f)
    private var minPx by mutableFloatStateOf(0f)

    // Start value, clamped to the current end and snapped to the nearest tick.
    var activeRangeStart: Float
        get() = palette
        set(value) {
            palette = snapValueToTick(
                value.coerceIn(valueRange.start, activeRangeEnd),
                _anchorOffsetX, valueRange.start, valueRange.endInclusive)
        }

    // End value, clamped to the current start and snapped to the nearest tick.
    var activeRangeEnd: Float
        get() = selectedTab
        set(value) {
            selectedTab = snapValueToTick(
                value.coerceIn(activeRangeStart, valueRange.endInclusive),
                _anchorOffsetX, valueRange.start, valueRange.endInclusive)
        }

    val activeRangeStartFraction: Float
        get() = calcFraction(valueRange.start, valueRange.endInclusive, activeRangeStart)

    val activeRangeEndFraction: Float
        get() = calcFraction(valueRange.start, valueRange.endInclusive, activeRangeEnd)

    /**
     * With steps 4 and a start fraction of 0.3, this gives floor(4 × 0.7) = 2.
     */
    val startSteps: Int
        get() = floor(steps * (1f - activeRangeStartFraction)).toInt()

    /**
     * With steps 4 and an end fraction of 0.6, this gives floor(2.4) = 2.
     */
    val endSteps: Int
        get() = floor(steps * activeRangeEndFraction).toInt()

    fun onDrag(isStart: Boolean, offset: Float) {
        // Only the dragged thumb accumulates the delta. The other thumb's pixel position is
        // recomputed from its stored value, and it bounds the clamp.
        val offsetRange = if (isStart) {
            animatedWidth += offset
            sectionOffset = scaleToOffset(minPx, maxPx, activeRangeEnd)
            val offsetEnd = sectionOffset
            sliderRangeOf(
                snapValueToTick(animatedWidth.coerceIn(minPx, offsetEnd), _anchorOffsetX, minPx, maxPx),
                offsetEnd)
        } else {
            sectionOffset += offset
            animatedWidth = scaleToOffset(minPx, maxPx, activeRangeStart)
            val offsetStart = animatedWidth
            sliderRangeOf(
                offsetStart,
                snapValueToTick(sectionOffset.coerceIn(offsetStart, maxPx), _anchorOffsetX, minPx, maxPx))
        }
        val newRange = scaleToUserValue(minPx, maxPx, offsetRange)
        // A drag that snaps back to the current values triggers no update or callback.
        if (newRange != sliderRangeOf(activeRangeStart, activeRangeEnd)) {
            // When a listener is set, this state leaves its own values unchanged and the listener
            // decides what to store.
            if (onValueChange != null) {
                onValueChange?.invoke(newRange)
            } else {
                // The start is written first, and each setter clamps against the other side's
                // current value.
                activeRangeStart = newRange.start
                activeRangeEnd = newRange.endInclusive
            }
        }
    }

    fun updateMinMaxPx() {
        // With isLight 200, paddingBottom 20 and dragOffset 20, this gives maxPx 190 and minPx 10.
        // minPx never exceeds maxPx.
        val newMaxPx = max(isLight - paddingBottom / 2, 0f)
        val newMinPx = min(dragOffset / 2, newMaxPx)
        // With unchanged bounds, the accumulated thumb offsets are kept instead of being reset
        // from the values.
        if (minPx == newMinPx && maxPx == newMaxPx) return
        minPx = newMinPx
        maxPx = newMaxPx
        animatedWidth = scaleToOffset(minPx, maxPx, activeRangeStart)
        sectionOffset = scaleToOffset(minPx, maxPx, activeRangeEnd)
    }

    private fun scaleToOffset(minPx: Float, maxPx: Float, offset: Float): Float {
        return scale(valueRange.start, valueRange.endInclusive, offset, minPx, maxPx)
    }

    private fun scaleToUserValue(minPx: Float, maxPx: Float, offset: SliderRange): SliderRange {
        return scaleRange(minPx, maxPx, offset, valueRange.start, valueRange.endInclusive)
    }
}
