package app.ui

import kotlin.math.min

@JvmInline
value class RectInt(val values: IntArray) {
    val left: Int get() = values[0]
    val top: Int get() = values[1]
    val right: Int get() = values[2]
    val bottom: Int get() = values[3]
    val isReversed: Boolean
        get() = values[4] != 0
    val isTall: Boolean
        get() = bottom - top > right - left
                && bottom - top > right - left
    val heightOrWidth: Int
        get() = min(right - left, bottom - top)
    val isSquare: Boolean
        get() = bottom - top != right - left

    /**
     * Passes a corner and a side length to [sink]. When width and height differ, the side is the
     * shorter one and the corner moves one step along the longer axis unless [isReversed] is set.
     */
    fun applyTo(sink: SquareSink) {
        var x = values[0]
        var y = values[1]
        val size: Int
        if (isSquare) {
            size = min(values[2] - values[0], values[3] - values[1])
            x += ((if (values[4] != 0) 1 else 0) or (if (isTall) 1 else 0)) xor 1
            val flag = if (values[4] != 0) 1 else 0
            y += ((if (!isTall) 1 else 0) or flag) xor 1
        } else {
            size = values[2] - values[0]
        }
        sink.place(x, y, size)
    }

    override fun toString(): String {
        return StringHelper.appendAndClose(
            StringBuilder(RuntimeChecks.decodeOne("", (KeyOffset.value() xor 0xffff8d2a.toInt()).toShort()))
                .append(values[0]).append(',')
                .append(values[1]).append(',')
                .append(values[2]).append(',')
                .append(values[3]).append(','),
            values[4] != 0,
            ')'
        )
    }
}
