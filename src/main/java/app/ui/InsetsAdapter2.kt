/*
 * Adjusts only the left side. Insets get a new left value, valueOf reads the left value, floats
 * pass through unchanged, and packed offsets keep only their x part.
 */
package app.ui

import android.graphics.Insets

class InsetsAdapter2 : InsetsAdjuster2 {
    override fun adjustInsets(insets: Insets, amount: Int): Insets {
        return Insets.of(
            amount,
            IntValue.top(insets),
            IntValue.right(insets),
            IntValue.bottom(insets),
        )
    }

    override fun valueOf(value: Insets): Int {
        return IntValue.left(value)
    }

    override fun adjustFloat(value: Float, amount: Float): Float {
        return value
    }

    // Keeps the x component of the packed pair and zeroes the y component.
    override fun packZero(packed: Long): Long {
        val x = Float.fromBits((packed shr 32).toInt())
        val high = x.toRawBits().toLong()
        // The 32-bit mask stops sign bits from spreading into the high word when the float bits
        // are widened to Long.
        val low = 0.0f.toRawBits().toLong() and 0xffffffffL
        return Offset.pack(high shl 32 or low)
    }

    override fun adjustOffset(packed: Long, amount: Float): Long {
        // The result always lies on the x axis: y is 0 whatever the input's y was.
        val x = Offset2.getDistance(packed) - amount
        return FloatPacker.pack(x, 0.0f)
    }
}
