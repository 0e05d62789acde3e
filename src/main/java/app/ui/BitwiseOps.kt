/*
 * Byte and short AND, OR, NOT and XOR. Each public method passes a fixed code and its operands to
 * dispatch and casts the result back to its own type. Dispatch picks a branch from the code's
 * remainder against a constant mixed with a SlotStore slot. It then widens the operands to Int,
 * computes, and truncates the result to the operands' type.
 */
package app.ui

object BitwiseOps {

    fun orByte(a:Byte, b:Byte) : Byte = dispatch(59792, a, b) as Byte

    fun andByte(a:Byte, b:Byte) : Byte = dispatch(438445, a, b) as Byte

    fun andShort(a:Short, b:Short) : Short = dispatch(239156, a, b) as Short

    fun orShort(a:Short, b:Short) : Short = dispatch(225868, a, b) as Short

    fun notByte(a:Byte) : Byte = dispatch(53147, a) as Byte

    fun notShort(a:Short) : Short = dispatch(225866, a) as Short

    fun xorShort(a:Short, b:Short) : Short = dispatch(119576, a, b) as Short

    fun xorByte(a:Byte, b:Byte) : Byte = dispatch(558013, a, b) as Byte

    // Picks the operation from the remainder of the given code.
    fun dispatch(i: Int, vararg os: Any?): Any? {
        val branch: Number?
        when (i % (0x866613cd.toInt() xor SlotStore.getSlot1())) {
            1 -> {
                branch = ((os[0] as Byte).toInt() and (os[1] as Byte).toInt()).toByte()
            }
            2 -> {
                branch = ((os[0] as Short).toInt() and (os[1] as Short).toInt()).toShort()
            }
            3 -> {
                // Sign extension then truncation keeps the result in byte range, so byte 5 becomes
                // -6.
                branch = (os[0] as Byte).toInt().inv().toByte()
            }
            4 -> {
                branch = (os[0] as Short).toInt().inv().toShort()
            }
            5 -> {
                // Example: 5 and 3 give 5 + 3 - 1 = 7, the same as 5 or 3.
                val x: Int = (os[0] as Byte).toInt()
                val y: Int = (os[1] as Byte).toInt()
                // Bitwise OR written as x + y - (x and y).
                branch = (x + y - (x and y)).toByte()
            }
            6 -> {
                branch = ((os[0] as Short).toInt() or (os[1] as Short).toInt()).toShort()
            }
            7 -> {
                // Example: 5 and 3 give 7 and (-6 or -4) = 7 and -2 = 6, the same as 5 xor 3.
                val x: Int = (os[0] as Byte).toInt()
                val y: Int = (os[1] as Byte).toInt()
                // Bitwise XOR written as (x or y) and (not x or not y).
                branch = ((x or y) and (x.inv() or y.inv())).toByte()
            }
            8 -> {
                branch = ((os[0] as Short).toInt() xor (os[1] as Short).toInt()).toShort()
            }
            else -> branch = null
        }
        return branch
    }
}
