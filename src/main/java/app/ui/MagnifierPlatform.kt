/*
 * Creates platform Magnifier instances wrapped in MagnifierApi29. The dp size, corner radius and
 * elevation are converted to pixels through the given ScreenDensity, and only the values that are
 * set are applied to the builder.
 */
package app.ui

import android.view.View
import android.widget.Magnifier

class MagnifierPlatform : MagnifierFactory {
    override fun canUpdateZoom(): Boolean = isPlatMagnifierSupported

    override fun MagnifierNative(v: View, useTextDefault: Boolean, size: Long, dpCornerRadius: Float, dpElevation: Float, clippingEnabled: Boolean, approx: ScreenDensity, update: Float): MagnifierApi29 {
        // With the text default, the plain Magnifier constructor is used, and size, radius,
        // elevation, zoom and clipping are all ignored.
        if (useTextDefault) {
            return MagnifierApi29(Magnifier(v))
        }

        val sizePx = with(receiver = approx) { dpSizeToSize(size) }

        val cornerRadiusPx = with(receiver = approx) { dpToPx(dpCornerRadius) }

        val elevationPx = with(receiver = approx) { dpToPx(dpElevation) }

        val platMag = Magnifier.Builder(/* view = */ v).apply {
            // both packed dimensions NaN means no size was given
            if (sizePx != 9205357640488583168L) {
                // The upper 32 bits hold the width's float bits and the lower 32 bits hold the
                // height's; each is rounded to the nearest whole pixel.
                setSize(
                    /* width = */ Rounding.toNearestInt(Float.fromBits((sizePx shr 32).toInt())),
                    /* height = */ Rounding.toNearestInt(Float.fromBits((sizePx and 0xffffffffL).toInt()))
                )
            }

            // NaN marks an unset value here, as it does for elevation and initial zoom, so the
            // builder keeps its own default.
            if (!cornerRadiusPx.isNaN()) {
                setCornerRadius(/* cornerRadius = */ cornerRadiusPx)
            }

            if (!elevationPx.isNaN()) {
                setElevation(/* elevation = */ elevationPx)
            }

            if (!update.isNaN()) {
                setInitialZoom(/* initialZoom = */ update)
            }

            setClippingEnabled(clippingEnabled)
        }
        return MagnifierApi29(platMag.build())
    }

    companion object {
        @JvmField
        val instance: MagnifierPlatform = MagnifierPlatform()

        @JvmField
        val isPlatMagnifierSupported: Boolean = true
    }
}
