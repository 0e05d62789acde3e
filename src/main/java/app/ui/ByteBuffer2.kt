/*
 * Byte-array buffer whose public methods all route through dispatch. Dispatch reduces the call id
 * modulo a seed-derived value, handles a few keys itself and passes the rest to ArrayBuffer.
 */
package app.ui

class ByteBuffer2(initialCapacity: Int) 
    : ArrayBuffer<ByteArray>(initialCapacity) {

    val data: ByteArray = ByteArray(initialCapacity)

    override fun dispatch(id: Int, vararg args: Any?): Any? {
        val key = id % (0x866613cd.toInt() xor DispatchSeeds.next())
        return when (key) {
            9 -> copy(data, ByteArray(capacity()))
            3 -> lengthOf(args[0] as ByteArray)
            7 -> {
                val value = args[0] as Byte
                val array = data
                val position = cursor()
                // Advances the cursor by exactly one before the write. For position 4, (4 and 1) +
                // (1 or 4) = 0 + 5 = 5; for position 5, 1 + 5 = 6.
                setCursor((position and 1) + (1 or position))
                array[position] = value
                null
            }
            8 -> (args[0] as ByteArray).size
            else -> super.dispatch(key, *args)
        }
    }

    fun toArray(): ByteArray = dispatch(391946) as ByteArray
    fun add(x: Byte) {
        dispatch(7, x)
    }
    fun lengthOf(array: ByteArray): Int = dispatch(265728, array) as Int
    override fun sizeOf(array: Any?): Int = dispatch(159435, array) as Int
}
