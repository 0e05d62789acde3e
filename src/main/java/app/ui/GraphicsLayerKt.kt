/*
 * Builds a graphics-layer modifier. graphicsLayer forwards to applyGraphicsLayer with clipping
 * off. applyGraphicsLayer appends a ModifierImpl only when isSdkSupported passes, and otherwise
 * returns the receiver unchanged.
 */
package app.ui

import android.os.Build

val stateHolder = StateHolder<ValueProducer<Offset>>(
    ""
)


fun Modifier.applyGraphicsLayer(
    scaleX: Function1<GraphicsLayerScope, Offset>,
    scaleY: Function1<GraphicsLayerScope, Offset>? = null,
    block: Function1<Density, Unit>? = null,
    alpha: Float = Float.NaN,
    clip: Boolean = false,
    color: Long = Density.Default,
    shadow: Float = Length.Default,
    elevation: Float = Length.Default,
    enabled: Boolean = true,
    anchor: LayerProvider? = null
): Modifier {
    return if (isSdkSupported()) {
        // With no anchor given, the default LayerProvider is used.
        val provider = anchor ?: LayerProvider.defaultProvider()
        then(
            ModifierImpl(
                scaleX,
                scaleY,
                block,
                alpha,
                clip,
                color,
                shadow,
                elevation,
                enabled,
                provider
            )
        )
    } else {
        // On older SDKs every layer argument is dropped and the chain stays as it was.
        this
    }
}


// Supported from API level 28 on
fun isSdkSupported(sdkInt: Int = Build.VERSION.SDK_INT) = sdkInt >= 0b11100

fun Modifier.graphicsLayer(
    scaleX: Function1<GraphicsLayerScope, Offset>,
    scaleY: Function1<GraphicsLayerScope, Offset>? = null,
    block: Function1<Density, Unit>? = null,
    alpha: Float = Float.NaN,
    color: Long = Density.Default,
    shadow: Float = Length.Default,
    rotationZ: Float = Length.Default,
    enabled: Boolean = true
): Modifier {
    // Arguments are positional: rotationZ fills the elevation slot, clip is fixed to false and
    // anchor keeps its null default.
    return applyGraphicsLayer(
        scaleX,
        scaleY,
        block,
        alpha,
        false,
        color,
        shadow,
        rotationZ,
        enabled
    )
}

/**
 * Unlike plain ==, two NaNs count as equal: valuesEqual(NaN, NaN) is true, while valuesEqual(NaN,
 * 1f) is false.
 */
fun valuesEqual(a: Float, b: Float) =
    if (!(a.isNaN() && b.isNaN())) a == b else true
