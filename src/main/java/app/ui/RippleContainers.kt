/*
 * Finds the nearest ViewGroup at or above a view and returns its existing RippleContainer child,
 * or adds a new one. It also picks between two ripple node types by comparing Build.DEVICE, when
 * the file is first loaded, with a name decoded from seeds.
 */
package app.ui

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ripple.RippleContainer

/**
 * Computed once at initialization from two SeedSource values; rippleFor reads it on every call.
 */
@JvmField
val isTargetDevice: Boolean = Build.DEVICE ==
    DigestCompat.decodeAntiDiff(
        "",
        (SeedSource.seed() xor 0xffffe986.toInt()).toShort(),
        (SeedSource.seed() xor 0xffffdf48.toInt()).toShort()
    )

// Walks up the parents until a ViewGroup is found.
fun rootOf(view: View): ViewGroup {
    var current: Any = view
    while (current !is ViewGroup) {
        // When the parent is not a View, such as null or a non-View root, the walk cannot climb
        // further and throws.
        val parent = (current as View).parent
        if (parent is View) {
            current = parent
            continue
        }
        val seed = (SeedSource.seed() xor 0xffffad43.toInt()).toShort()
        val shift = (SeedSource.seed() xor 0xffffe113.toInt()).toShort()
        val chars = IntArray("".length)
        val cursor = StringCursor("")
        var pos = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharDecoder.of(codePoint)
            chars[pos] = codec.toChar(codec.decode(codePoint) - (seed + pos) - shift)
            pos++
        }
        // The exception message joins a decoded prefix, the object that stopped the walk, and a
        // decoded suffix.
        val prefix = String(chars, 0, pos)
        val message = StringBuilder(prefix)
            .append(current)
            .append(
                StringDecoderC.decodeAntiDiff(
                    "",
                    (Seeds.seed2() xor 0xffffcb74.toInt()).toShort()
                )
            )
            .toString()
        throw IllegalArgumentException(message)
    }
    return current as ViewGroup
}

fun findRippleContainer(group: ViewGroup): RippleContainer = getOrCreateRippleContainer(group)

fun getOrCreateRippleContainer(group: ViewGroup): RippleContainer {
    val childCount = group.childCount
    // Only direct children are searched and the first RippleContainer wins, so repeated calls
    // reuse one container instead of adding more.
    for (i in 0 until childCount) {
        val child = group.getChildAt(i)
        if (child is RippleContainer) {
            return child
        }
    }
    val container = RippleContainer(group.context)
    group.addView(container)
    return container
}

fun rippleFor(
    source: ImageBitmap,
    bounded: Boolean,
    radius: Float,
    color: ColorProvider,
    alpha: () -> AlphaValues,
): RippleNodeBase = if (isTargetDevice) {
    RippleSpec2(source, bounded, radius, color, alpha)
} else {
    RippleNode(source, bounded, radius, color, alpha)
}

fun toViewGroup(view: View): ViewGroup = rootOf(view)
