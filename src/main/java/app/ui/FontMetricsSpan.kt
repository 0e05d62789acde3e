package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class FontMetricsSpan(
    private val ascentValue: Float,
    private val ascentUnit: Int,
    private val descentValue: Float,
    private val descentUnit: Int,
    private val emSize: Float,
    val mode: Int
) : ReplacementSpan() {

    companion object {
        /**
         * Values given in this unit are multiplied by the paint's text size.
         */
        const val UNIT_PX = 1

        /**
         * Values given in this unit are multiplied by [emSize].
         */
        const val UNIT_EM = 0

        /**
         * A unit that [getSize] does not support.
         */
        const val UNIT_UNSPECIFIED = 2

        const val MODE_TOP = 0

        const val MODE_BOTTOM = 1

        const val MODE_ASCENT = 2

        const val MODE_DESCENT = 3

        const val MODE_EXTRA = 4

        const val MODE_EXTRA_TOP = 5

        const val MODE_EXTRA_BOTTOM = 6
    }

    /** The field used to store the font metrics for this span. */
    lateinit var fontMetrics: FontMetricsInt

    /** Whether the [getSize]-method was called already. */
    private var sizeMeasured: Boolean = false

    private var ascentPx: Int = 0
    private var descentPx: Int = 0

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // no-op
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: FontMetricsInt?
    ): Int {
        sizeMeasured = true

        // cache the font-metrics
        val baseline = paint.textSize
        this.fontMetrics = paint.fontMetricsInt
        if (this.fontMetrics.descent <= this.fontMetrics.ascent) {
            Preconditions.checkFailed(MessageCipher.decode("", (SeedSource.next() xor 0xfffff36c.toInt()).toShort()))
        }

        // calculate the ascent and descent in dependency of the unit
        val unitError = LabelCipher.decode(
            "",
            (SeedCounter.next() xor 0xffffb8b3.toInt()).toShort(),
            (SeedCounter.next() xor 0xffffefa4.toInt()).toShort()
        )
        this.ascentPx = when (this.ascentUnit) {
            UNIT_PX -> (this.ascentValue * baseline).roundToInt()
            UNIT_EM -> (this.ascentValue * this.emSize).roundToInt()
            else -> Preconditions.fail(unitError)
        }
        this.descentPx = when (this.descentUnit) {
            UNIT_PX -> (this.descentValue * baseline).roundToInt()
            UNIT_EM -> (this.descentValue * this.emSize).roundToInt()
            else -> Preconditions.fail(unitError)
        }

        // write font metrics to out-parameter
        if (fmi != null) {
            fmi.ascent = this.fontMetrics.ascent
            fmi.descent = this.fontMetrics.descent
            fmi.leading = this.fontMetrics.leading

            // calculate mode specific values
            when (this.mode) {
                MODE_TOP -> if (fmi.ascent > -this.requireDescent())
                    fmi.ascent = -this.requireDescent()
                MODE_ASCENT, MODE_EXTRA_TOP -> if (fmi.ascent > fmi.descent - this.requireDescent())
                    fmi.ascent = fmi.descent - this.requireDescent()
                MODE_DESCENT, MODE_EXTRA_BOTTOM -> if (fmi.descent - fmi.ascent < this.requireDescent()) {
                    fmi.ascent -= (this.requireDescent() - (fmi.descent - fmi.ascent)) / 2
                    fmi.descent = fmi.ascent + this.requireDescent()
                }
                MODE_BOTTOM, MODE_EXTRA -> if (fmi.ascent + this.requireDescent() > fmi.descent)
                    fmi.descent = fmi.ascent + this.requireDescent()
                else -> Preconditions.checkFailed(
                    MessageCipher.decode(
                        "",
                        (SeedGenerator.next() xor 0xffffaad1.toInt()).toShort(),
                        (SeedGenerator.next() xor 0xffffb89e.toInt()).toShort()
                    )
                )
            }

            // adjust the top and bottom of the line to be the extremes of the calculated values
            fmi.top = min(this.fontMetrics.top, fmi.ascent)
            fmi.bottom = max(this.fontMetrics.bottom, fmi.descent)
        }

        // return the measured size
        return this.requireAscent()
    }

    /** Returns [ascentPx]; reports a failure if [getSize] has not run yet. */
    fun requireAscent(): Int {
        if (!this.sizeMeasured) {
            Preconditions.stateFailed(HintCipher.decode("", (SeedGenerator.next() xor 0xffff9b1c.toInt()).toShort()))
        }
        return this.ascentPx
    }

    /** Returns [descentPx]; reports a failure if [getSize] has not run yet. */
    fun requireDescent(): Int {
        if (!this.sizeMeasured) {
            Preconditions.stateFailed(
                NoticeCipher.decode(
                    "",
                    (SeedValue.next() xor 0x4da7).toShort(),
                    (SeedValue.next() xor 0x6201).toShort()
                )
            )
        }
        return this.descentPx
    }
}
