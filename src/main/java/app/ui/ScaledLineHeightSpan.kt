/*
 * Sets line metrics so that lines reach a target height, splitting the change above and below the
 * baseline by a ratio. The first chooseHeight call computes the metrics and caches them. After
 * that, the start line gets the cached ascent, the end line gets the cached descent, and every
 * other line gets fallback values.
 */
package app.ui

import android.graphics.Paint.FontMetricsInt
import android.text.style.LineHeightSpan
import kotlin.math.abs
import kotlin.math.ceil

internal class ScaledLineHeightSpan(
    val lineHeight: Float,
    private val startLine: Int,
    private val endLine: Int,
    private val preserveAscent: Boolean,
    val preserveDescent: Boolean,
    private val verticalRatio: Float,
    private val keepSmall: Boolean,
) : LineHeightSpan {
    /**
     * Read-only views of how far the ascent moved up and the descent moved down; both stay 0 until
     * the metrics are computed.
     */
    val ascentDelta: Int
        get() = _ascentDelta
    val descentDelta: Int
        get() = _descentDelta

    /**
     * UNKNOWN means the metrics are not yet computed; chooseHeight checks only this field to
     * decide whether to compute them.
     */
    private var ascent: Int = UNKNOWN

    /**
     * The top and bottom used for lines that are not the span's start or end line.
     */
    private var topFallback: Int = UNKNOWN
    private var bottomFallback: Int = UNKNOWN

    private var bottomValue: Int = UNKNOWN

    init {
        // Only a ratio in 0..1 or the -1 sentinel is accepted; any other value fails at
        // construction.
        if (!(verticalRatio in 0f..1f || verticalRatio == STYLE_DERIVED_VERTICAL)) {
            failPrecondition(
                ErrorTextDecoder.unscramble(
                    "",
                    (OffsetSource.seed() xor 0x61b9).toShort(),
                    (OffsetSource.seed() xor 0x5a1b).toShort(),
                ),
            )
        }
    }

    private var _ascentDelta: Int = 0
    private var _descentDelta: Int = 0
    private fun computeMetrics(
        fmi: FontMetricsInt,
    ) {
        val fontH = fmi.height
        // Example: a font height of 25 with lineHeight 40.5 gives target 41 and spaceToAdd 16.
        val target = ceil(lineHeight.toDouble()).toInt()
        val spaceToAdd = target - fontH

        if (keepSmall && spaceToAdd <= 0) {
            // Avoid changing metrics for lines that do not need to be expanded
            ascent = fmi.ascent
            topFallback = fmi.ascent
            bottomFallback = fmi.descent
            bottomValue = fmi.descent
            _ascentDelta = 0
            _descentDelta = 0
            return
        }

        // With the sentinel, the ratio is the ascent's share of the font height; for example,
        // ascent -20 over height 25 gives 0.8.
        val ratio =
            if (verticalRatio == STYLE_DERIVED_VERTICAL) {
                val asc = abs(fmi.ascent.toFloat())
                val fontHeight = fmi.height.toFloat()
                asc / fontHeight
            } else {
                verticalRatio
            }
        // When shrinking, the ratio share of the cut is taken from below the baseline. When
        // growing, 1 - ratio of the extra is added there; for example, 0.5 of 16 gives 8.
        val diff = if (spaceToAdd <= 0) {
            ceil((spaceToAdd * ratio).toDouble())
        } else {
            ceil(((1f - ratio) * spaceToAdd).toDouble())
        }

        bottomFallback = (fmi.descent + diff).toInt()
        // The top is derived from the bottom so that each fallback line spans exactly target; with
        // descent 5 and diff 8, the bottom is 13 and the top is -28.
        topFallback = bottomFallback - target
        ascent = if (preserveAscent) fmi.ascent else topFallback
        bottomValue = if (preserveDescent) fmi.descent else bottomFallback
        _ascentDelta = fmi.ascent - ascent
        _descentDelta = bottomValue - fmi.descent
    }

    override fun chooseHeight(
        text: CharSequence,
        lineStartIndex: Int,
        lineEndIndex: Int,
        lineTopIndex: Int,
        lineBottomIndex: Int,
        fmi: FontMetricsInt,
    ) {
        if (fmi.height <= 0) return

        val isStartLine = lineStartIndex == startLine
        val isEndLine = lineEndIndex == endLine
        // A single line that keeps both its own ascent and its own descent needs no change.
        val combining = isStartLine && isEndLine && preserveAscent && preserveDescent
        if (combining) {
            // Nothing to do.
            return
        }

        // Later lines reuse the values computed from the first line's metrics, even if their own
        // metrics differ.
        if (ascent == UNKNOWN) {
            computeMetrics(fmi)
        }

        fmi.ascent = if (isStartLine) ascent else topFallback
        fmi.descent = if (isEndLine) bottomValue else bottomFallback
    }

    /**
     * The copy starts with an empty cache, so it recomputes its metrics from the first line it
     * handles.
     */
    fun copyWith(
        lineStartIndex: Int,
        lineEndIndex: Int,
        preserveAscent: Boolean = this.preserveAscent,
    ): ScaledLineHeightSpan =
        ScaledLineHeightSpan(
            lineHeight,
            lineStartIndex,
            lineEndIndex,
            preserveAscent,
            preserveDescent,
            verticalRatio,
            keepSmall,
        )

    companion object {
        const val STYLE_DERIVED_VERTICAL = -1f

        const val DEFAULT_MIN = 8
        private const val UNKNOWN = Int.MIN_VALUE
    }
}
