/*
 * Helpers for axis-based drag input. They read one float of a packed offset by orientation,
 * replace NaN components with zero, attach a drag-style modifier element, and create or remember
 * an AlphaAnimatable built around a float callback.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * Horizontal reads x; every other orientation reads y.
 */
fun getFloatX(l: Long, orientation: Alignment4): Float {
    return if (orientation == Alignment4.Horizontal) Offset2.x(l) else Offset2.y(l)
}

// Reads one of the two floats packed into the long: low 32 bits or high 32 bits.
fun getFloatY(l: Long, orientation: Alignment4): Float {
    // The bits are reinterpreted, not converted numerically, so the chosen 32-bit half must
    // already hold float bits.
    return java.lang.Float.intBitsToFloat(
        if (orientation == Alignment4.Horizontal) (l and 0xffffffffL).toInt() else (l shr 32).toInt()
    )
}

// Packs both components again, with NaN replaced by zero.
fun replaceNaN(l: Long): Long {
    // y is passed first and x second to FloatPair.pack; for x = NaN and y = 2 the call receives
    // (2.0, 0.0).
    return FloatPair.pack(
        if (Offset2.y(l).isNaN()) 0.0f else Offset2.y(l),
        if (!Offset2.x(l).isNaN()) Offset2.x(l) else 0.0f
    )
}

/**
 * Appends one GattSessionConfig element that carries every setting. By default it is enabled, has
 * no interaction source, is neither reversed nor lazy, and uses no-op start and end handlers.
 */
fun Modifier.copyFrameDefaults(
    alpha: AlphaAnimatable, axis: Alignment4, enabled: Boolean = true,
    source: ChunkSource? = null, reverse: Boolean = false, start: suspend CoroutineScope3.(Offset) -> Unit = startHandler,
    end: suspend CoroutineScope3.(Float) -> Unit = dragHandler,
    lazy: Boolean = false
): Modifier {
    return then(
        GattSessionConfig(
            alpha = alpha,
            axis = axis,
            enabled = enabled,
            interactionSource = source,
            reverseDirection = reverse,
            start = start,
            end = end,
            lazy = lazy
        )
    )
}

@Composable
fun rememberPath(init: (Float) -> Unit): AlphaAnimatable {
    // Holding init in updated state lets the remembered animatable call the newest callback after
    // recomposition without being recreated.
    val initState = rememberUpdatedState(init)
    // remember has no keys, so the animatable is built once per composition position.
    return remember { createAlphaAnimatable { initState.value(it) } }
}

fun createAlphaAnimatable(init: (Float) -> Unit): AlphaAnimatable {
    return PathAnimatable(init)
}

/**
 * No-op defaults shared by every copyFrameDefaults call that omits these handlers.
 */
private val startHandler: suspend CoroutineScope3.(Offset) -> Unit = {}

private val dragHandler: suspend CoroutineScope3.(Float) -> Unit = {}
