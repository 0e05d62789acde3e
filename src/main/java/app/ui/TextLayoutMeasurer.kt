/*
 * Measures text widths for a given paint and direction, caching each result after its first lazy
 * computation. getMaxIntrinsicWidth prefers the single-line width from boring-layout metrics and
 * falls back to measuring the whole text. getLineWidth measures the widest candidate between
 * line-break opportunities.
 */
package app.ui

import android.text.BoringLayout
import android.text.Layout
import android.text.TextPaint
import java.text.BreakIterator
import java.util.PriorityQueue
import kotlin.math.ceil

class TextLayoutMeasurer(
    private val sourceText: CharSequence,
    private val paint: TextPaint,
    private val direction: Int
) {

    private var transformed: CharSequence? = null
    private var metrics: BoringLayout.Metrics? = null
    /**
     * This separate flag exists because a null metrics result is cached as well.
     */
    private var metricsComputed: Boolean = false
    /**
     * NaN marks a width that has not been computed yet.
     */
    private var maxIntrinsicWidthCache: Float = Float.NaN
    private var lineWidthCache: Float = Float.NaN

    private fun measureWidth(
        start: Int = 0,
        end: Int = transformedText().length
    ): Float {
        return Layout.getDesiredWidth(transformedText(), start, end, paint)
    }

    /**
     * The transformed text is cached only when TextTransformer is enabled; otherwise sourceText is
     * returned on every call.
     */
    private fun transformedText(): CharSequence {
        return if (transformed != null) transformed!!
        else if (TextTransformer.isEnabled()) TextTransformer.transform(sourceText).also { transformed = it }
        else sourceText
    }

    private fun computeMaxIntrinsicWidth(): Float {
        // Null metrics become -1, which triggers a full measurement rounded up; for example, 12.3
        // becomes 13.0.
        val rawWidth = computeMetrics()?.width?.toFloat() ?: -1f
        val resolvedWidth = if (rawWidth < 0) {
            ceil(measureWidth()).toFloat()
        } else {
            rawWidth
        }

        return if (TextTransformer.needsExtraSpace(resolvedWidth, sourceText, paint)) {
            resolvedWidth + 0.5f
        } else {
            resolvedWidth
        }
    }

    private fun widestLine(): Float {
        val iterator = BreakIterator.getLineInstance(paint.textLocale)
        iterator.setText(CharSequenceCharacterIterator(sourceText, 0, sourceText.length))

        // Min-heap ordered by character count, so its head is the shortest of the at most ten
        // segments kept.
        val heap = PriorityQueue(
            10,
            Comparator { lhs: Pair4<Int, Int>, rhs: Pair4<Int, Int> ->
                (lhs.end - lhs.start) - (rhs.end - rhs.start)
            }
        )

        var start = 0
        var end = iterator.next()
        while (end != BreakIterator.DONE) {
            if (heap.size < 10) {
                heap.add(Pair4(start, end))
            } else {
                val peek = heap.peek()
                // A new segment replaces the head only if it is strictly longer, so the heap ends
                // up holding the ten longest segments by character count.
                if (peek != null && (peek.end - peek.start) < (end - start)) {
                    heap.poll()
                    heap.add(Pair4(start, end))
                }
            }

            start = end
            end = iterator.next()
        }

        // When the iterator yields no segment, the width is 0.
        if (heap.isEmpty()) {
            return 0f
        }

        // Character count only approximates width, so each kept segment is measured with paint and
        // the largest pixel width is returned.
        return heap.maxOf { (lineStart, lineEnd) -> measureWidth(lineStart, lineEnd) }
    }

    fun computeMetrics(): BoringLayout.Metrics? {
        if (!metricsComputed) {
            metrics = BoringLayoutCompat.isBoring(sourceText, paint, direction.resolveDirectionHeuristic())
            metricsComputed = true
        }
        return metrics
    }

    fun getLineWidth(): Float {
        return if (!lineWidthCache.isNaN()) lineWidthCache
        else widestLine().also { lineWidthCache = it }
    }

    fun getMaxIntrinsicWidth(): Float {
        return if (!maxIntrinsicWidthCache.isNaN()) maxIntrinsicWidthCache
        else computeMaxIntrinsicWidth().also { maxIntrinsicWidthCache = it }
    }
}
