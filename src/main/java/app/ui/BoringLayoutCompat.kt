/*
 * Builds and measures single-line BoringLayout objects, sending each call to BoringLayoutUtils on
 * Android 13 (TIRAMISU) and newer, or to BoringLayoutCompatLegacy on older releases. The metrics
 * from metricsFor are meant to be passed into make, which checks both widths before choosing a
 * builder.
 */
package app.ui

import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

object BoringLayoutCompat {

    fun metricsFor(
        text: CharSequence,
        paint: TextPaint,
        textDir: TextDirectionHeuristic
    ): BoringLayout.Metrics? {
        // Measurement goes through the newer helper only when the running SDK is at least
        // TIRAMISU.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            BoringLayoutUtils.metrics(text, paint, textDir)
        } else BoringLayoutCompatLegacy.metrics(text, paint, textDir)
    }

    fun isBoring(
        layout: BoringLayout
    ): Boolean {
        // Below TIRAMISU this returns false without looking at the layout.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            BoringLayoutUtils.isBoring(layout)
        } else false
    }

    /**
     * Builds the layout with a spacing multiplier of 1 and no added spacing. If ellipsizedWidth is
     * not given, it equals outerwidth, so text ellipsized at 200 px is cut at 200 px.
     */
    fun make(
        source: CharSequence?,
        paint: TextPaint,
        outerwidth: Int,
        metrics: BoringLayout.Metrics,
        align: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
        includepad: Boolean = false,
        fallbackline: Boolean = true,
        ellipsize: TextUtils.TruncateAt? = null,
        ellipsizedWidth: Int = outerwidth
    ): BoringLayout? {
        // The width must not be negative.
        if (!(outerwidth >= 0)) {
            val mask = (MaskProvider.mask() xor 0xffff9617.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasMore()) {
                val code = reader.nextCode()
                val codec = CharCodec.forCode(code)
                codes[count] = codec.fromIndex(mask + mask + mask + count + codec.toIndex(code))
                count++
            }
            ArgumentChecks.fail(String(codes, 0, count))
        }
        // The ellipsized width must not be negative.
        if (!(ellipsizedWidth >= 0)) {
            ArgumentChecks.fail(
                StringDecoder.decode(
                    "",
                    (SaltProvider.salt() xor 0xffff88de.toInt()).toShort(),
                    (SaltProvider.salt() xor 0xfffff601.toInt()).toShort()
                )
            )
        }
        // Only the TIRAMISU path receives fallbackline; the legacy builder is called without it,
        // so that flag has no effect on older releases.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            BoringLayoutUtils.make(
                source,
                paint,
                outerwidth,
                align,
                1f,
                0f,
                metrics,
                includepad,
                fallbackline,
                ellipsize,
                ellipsizedWidth
            )
        } else BoringLayoutCompatLegacy.make(
            source,
            paint,
            outerwidth,
            align,
            1f,
            0f,
            metrics,
            includepad,
            ellipsize,
            ellipsizedWidth
        )
    }
}
