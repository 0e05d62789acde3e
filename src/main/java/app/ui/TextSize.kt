/*
 * Immutable value holding an amount, a speed and a duration. toString joins text from decoder
 * calls with the three fields. The two scaled functions both sample FloatCurveTable.INSTANCE at
 * the fraction elapsed / duration: one gives a signed value, the other its rate.
 */
package app.ui

internal data class TextSize(val amount: Float, val speed: Float, val duration: Long) {
    override fun toString(): String {
        return StringBuilder(
            TextDecoder.decode(
                "",
                (ShiftStore.nextShift() xor 0xffff9fc0.toInt()).toShort(),
                (ShiftStore.nextShift() xor 0xffff9a30.toInt()).toShort()
            )
        ).append(amount)
            .append(CharDecoder.decode("", (OffsetStore.nextOffset() xor 0xffffd1fd.toInt()).toShort()))
            .append(speed)
            .append(
                WordDecoder.decode(
                    "",
                    (XorStore.nextXor() xor 0x3c9d).toShort(),
                    (XorStore.nextXor() xor 0x3e21).toShort()
                )
            ).append(duration)
            .append(')')
            .toString()
    }

    fun scaledAmount(elapsed: Long): Float {
        // A duration of zero or less takes the curve as finished with fraction 1.0, avoiding a
        // division by zero here. Example: elapsed 250 and duration 1000 give fraction 0.25.
        val fraction = if (duration > 0) {
            elapsed.toFloat() / duration.toFloat()
        } else {
            1.0F
        }
        // Only the sign of amount matters, not its size: amount -3 with speed 2 gives -2 times the
        // curve value.
        val sign = Math.signum(amount) * speed
        val curve = FloatCurveTable.INSTANCE.valueAt(fraction.toFloat())
        return curve.evaluate() * sign
    }

    fun scaledSpeed(elapsed: Long): Float {
        val fraction = if (duration > 0) {
            elapsed.toFloat() / duration.toFloat()
        } else {
            1.0F
        }
        val curve = FloatCurveTable.INSTANCE.valueAt(fraction.toFloat())
        // The derivative is divided by duration and multiplied by 1000. Example: positive amount,
        // derivative 0.5, speed 2 and duration 1000 give 0.5 * 2 / 1000 * 1000 = 1.0.
        return Math.signum(amount) * curve.derivative() * speed / duration * 1000.0f
    }
}
