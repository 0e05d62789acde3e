/*
 * Builds platform RenderEffect blur and offset effects, each optionally chained onto an input
 * RenderEffect2 that is converted to its Android form. A blur with both radii zero is replaced by
 * PlatformApi's offset effect, and offsets arrive packed into one Long.
 */
package app.ui

import android.graphics.RenderEffect

internal object RenderEffectFactory {
    fun createBlurEffect(
        effect2: RenderEffect2?,
        radiusX: Float,
        radiusY: Float,
        edgeTreatment: Int,
    ): RenderEffect = if (radiusX == 0f && radiusY == 0f) {
        // When both radii are zero no blur is applied, so PlatformApi's offset effect is returned
        // instead of a zero-radius blur.
        PlatformApi.createOffsetEffect()
    } else if (effect2 == null) {
        // Without an input effect the blur applies to the content itself, and the edge treatment
        // is mapped through supportsTileMode.
        RenderEffect.createBlurEffect(
            radiusX,
            radiusY,
            edgeTreatment.supportsTileMode()
        )
    } else {
        RenderEffect.createBlurEffect(
            radiusX,
            radiusY,
            effect2.asAndroidRenderEffect(),
            edgeTreatment.supportsTileMode()
        )
    }

    // The offset packs the x bits in the high 32 bits and the y bits in the low 32 bits
    fun createOffsetEffect(
        effect2: RenderEffect2?,
        offset: Long,
    ) = if (effect2 == null) {
        // For example, offset 0x3F800000_40000000 unpacks to x = 1.0f and y = 2.0f.
        RenderEffect.createOffsetEffect(
            Float.fromBits((offset shr 32).toInt()),
            Float.fromBits((offset and 0xffffffffL).toInt())
        )
    } else {
        RenderEffect.createOffsetEffect(
            Float.fromBits((offset shr 32).toInt()),
            Float.fromBits((offset and 0xffffffffL).toInt()),
            effect2.asAndroidRenderEffect()
        )
    }
}
