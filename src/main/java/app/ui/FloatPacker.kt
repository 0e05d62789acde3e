/*
 * Packs two floats' raw bit patterns into one Long, x in the high 32 bits and y in the low 32.
 */
package app.ui

object FloatPacker {

    fun pack(x: Float, y: Float): Long {
        val xBits = java.lang.Float.floatToRawIntBits(x).toLong()
        val yBits = java.lang.Float.floatToRawIntBits(y).toLong()
        // Masking y keeps the sign extension of a negative bit pattern from overwriting x's half.
        val value = (xBits shl 32) or (yBits and 0xffffffffL)
        return Offset2.fromBits(value)
    }
}
