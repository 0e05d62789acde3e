/*
 * Packs three ints into byte lanes 0, 1 and 2 and reads each lane back; packArgb(0x01, 0x02, 0x03)
 * gives 0x030201, whose highByte is 0x03.
 */
package app.ui

object PackedIntBytes {
    fun lowByte(value: Int) = value.byte0()

    fun packArgb(
        alpha: Int,
        red: Int,
        green: Int
    ) = alpha.pack(red, green)

    fun getByte2(alpha: Int) = (alpha shr 0x10) and 0xff

    fun Int.pack(red: Int, green: Int) = this or (red shl 0x8) or (green shl 0x10)

    fun Int.byte0() = this and 0xff

    fun middleByte(value: Int) = value.byte1()

    fun highByte(value: Int) = getByte2(value)

    fun Int.byte1() = (this shr 0x8) and 0xff
}
