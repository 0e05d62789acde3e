/*
 * Measures the pixel bounds of a character range. It uses the API 29 text-bounds call when
 * available and otherwise Paint's call on a String copy. When metric-affecting spans overlap the
 * range, each span run is measured with a paint adjusted by its spans, and the run bounds are
 * merged end to end.
 */
package app.ui

import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.max
import kotlin.math.min

fun getTextBoundsCompat(paint: Paint, sequence: CharSequence, start: Int, end: Int, outBounds: Rect) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        TextBoundsApi29.getTextBounds(paint, sequence, start, end, outBounds)
    } else {
        paint.getTextBounds(sequence.toString(), start, end, outBounds)
    }
}

fun measureTextBounds(paint: Paint, text: CharSequence, start: Int, end: Int): Rect {
    val bounds = Rect()
    getTextBoundsCompat(paint, text, start, end, bounds)
    return bounds
}

fun measureTextWithSpans(paint: TextPaint, sequence: CharSequence, start: Int, end: Int): Rect {
    // Text that is not Spanned, or has no such spans in the range, takes the single-measurement
    // path.
    if (sequence !is Spanned || !sequence.hasSpan(MetricAffectingSpan::class.java, start, end)) {
        return measureTextBounds(paint, sequence, start, end)
    }

    val combinedBounds = Rect()
    val tempBounds = Rect()
    val workPaint = TextPaint()
    var spanEnd: Int
    var index = start
    while (index < end) {
        spanEnd = sequence.nextSpanTransition(index, end, MetricAffectingSpan::class.java)
        val spans = sequence.getSpans(index, spanEnd, MetricAffectingSpan::class.java)
        // Resetting from the base paint for each run keeps one run's span changes out of the next.
        workPaint.set(paint)
        for (span in spans) {
            // Zero-length spans are skipped.
            if (sequence.getSpanStart(span) != sequence.getSpanEnd(span)) {
                span.updateMeasureState(workPaint)
            }
        }
        getTextBoundsCompat(workPaint, sequence, index, spanEnd, tempBounds)
        unionRects(combinedBounds, tempBounds)
        index = spanEnd
    }
    return combinedBounds
}

/**
 * Runs are laid side by side, so width accumulates into right and left stays put. Starting from an
 * empty Rect, runs 30 and 20 wide give right 50. Top and bottom only widen, so they stay on either
 * side of 0.
 */
fun unionRects(target: Rect, r2: Rect) {
    target.right += r2.width()
    target.top = min(target.top, r2.top)
    target.bottom = max(target.bottom, r2.bottom)
}
