/*
 * Sets a font span over start..end of the spannable, its typeface built from the source's family,
 * weight, style and flags.
 */
package app.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned

private class TypefaceSpanner(
    private val spannable: Spannable,
    private val typefaceProvider: QuadFunction<AppConstants, FontWeight, FontStyle, InsetsTypeFlags, Typeface>
) : Function3<LinkSource, Int, Int, Unit> {
    override fun invoke(
        source: LinkSource,
        start: Int,
        end: Int
    ) {
        // Null weight, style or flags fall back to defaults; exclusive-exclusive keeps text
        // inserted at either edge outside the span.
        spannable.setSpan(
            FontSpan(
                typefaceProvider.invoke(source.family(),
                    source.weight() ?: FontWeight.UNSPECIFIED,
                    source.style() ?: FontStyle.NORMAL_DEFAULT,
                    source.flags() ?: InsetsTypeFlags.NONE
                )
            ),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
