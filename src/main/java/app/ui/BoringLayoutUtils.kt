/*
 * Static entry points for BoringLayout work, each passing its arguments straight to ApiCompat:
 * reading the fallback line-spacing flag, measuring text, and building the layout.
 */
package app.ui

import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

object BoringLayoutUtils {
    @JvmStatic
    public fun isBoring(layout: BoringLayout): Boolean {
        // The result comes from the fallback line-spacing check, not from a fresh measurement of
        // the text.
        return ApiCompat.isBoringLineSpacingFallback(layout);
    }

    @JvmStatic
    public fun measureBoring(sequence: CharSequence, paint: TextPaint, direction: TextDirectionHeuristic): BoringLayout.Metrics {
        return ApiCompat.measureBoring(sequence, paint, direction);
    }

    /**
     * If ellipsize and ellipsizedWidth are omitted, they default to null and to width, so the
     * layout is built without truncation and at its full width.
     */
    @JvmStatic
    public fun create(sequence: CharSequence, paint: TextPaint, width: Int, alignment: Layout.Alignment, spacingMult: Float, spacingAdd: Float, metrics: BoringLayout.Metrics, includePad: Boolean, useFallbackLineSpacing: Boolean, ellipsize: TextUtils.TruncateAt? = null, ellipsizedWidth: Int = width): BoringLayout {
        return ApiCompat.createBoringLayout(sequence, paint, width, alignment, spacingMult, spacingAdd, metrics, includePad, useFallbackLineSpacing, ellipsize, ellipsizedWidth);
    }
}
