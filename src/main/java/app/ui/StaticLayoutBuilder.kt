/*
 * Builds Android StaticLayout objects by packing many named, defaulted arguments into one
 * StaticLayoutParams. That object goes to a single shared factory, which also validates existing
 * layouts. Callers name only the settings they change.
 */
package app.ui

import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

object StaticLayoutBuilder {

    /**
     * Because this is an object, one factory instance serves every create and check call.
     */
    private val factory: StaticLayoutFactory2 =
        StaticLayoutFactoryImpl()

    fun check(layout: StaticLayout, upto: Boolean): Boolean =
        factory.validate(layout, upto)

    /**
     * start and end default to the whole text, and ellipsizedWidth defaults to the same width used
     * for line breaking. maxLines of Integer.MAX_VALUE sets no practical line limit.
     */
    fun create(
        text: CharSequence,
        paint: TextPaint,
        width: Int,
        start: Int = 0,
        end: Int = text.length,
        textDir: TextDirectionHeuristic = TextLayoutConstants.getDefaultHeuristic(),
        alignment: Layout.Alignment = TextLayoutConstants.getDefaultAlignment(),
        maxLines: Int = Integer.MAX_VALUE,
        ellipsize: TextUtils.TruncateAt? = null,
        ellipsizedWidth: Int = width,
        lineSpacingAdd: Float = 1.0f,
        lineSpacingMultiplier: Float = 0.0f,
        breakStrategy: Int = 0,
        useLineSpacingFromFontMetrics: Boolean = false,
        includePadding: Boolean = true,
        leftIndent: Int = 0,
        rightIndent: Int = 0,
        hyphenationFrequency: Int = 0,
        justificationMode: Int = 0,
        leftIndents: IntArray? = null,
        rightIndents: IntArray? = null
    ): StaticLayout = factory.create(
        StaticLayoutParams(
            text, start, end, paint, width, textDir, alignment, maxLines,
            ellipsize, ellipsizedWidth, lineSpacingAdd, lineSpacingMultiplier,
            breakStrategy, useLineSpacingFromFontMetrics, includePadding,
            leftIndent, rightIndent, hyphenationFrequency,
            justificationMode, leftIndents, rightIndents
        )
    )
}
