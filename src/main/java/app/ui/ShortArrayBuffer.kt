/*
 * Stores shorts in a ShortArray that is sized once at construction, and routes its operations
 * through a single dispatch method keyed by message number. dispatch reduces the number modulo a
 * value read from SlotStore at run time, then picks a case: read an array's size, forward to
 * receive, copy data into a new array of capacity() elements, or append an element. Keys that
 * match no case go to the ArrayBuffer superclass's onMessage.
 */
package app.ui

internal class ShortArrayBuffer(size: Int) : ArrayBuffer<ShortArray>(size) {
    private val data = ShortArray(size)

    private fun dispatch(description: Int, vararg args: Any?): Any? {
        val caseKey = description % (SlotStore.slot() xor 0x866613cd.toInt())
        return when (caseKey) {
            8 -> {
                val array = args[0] as ShortArray
                array.size
            }
            3 -> receive(args[0] as ShortArray)
            9 -> {
                val newSize = capacity()
                copyArray(data, ShortArray(newSize))
            }
            7 -> {
                val element = args[0] as Short
                // The element is written at the size before the increment; data never grows, so a
                // position at or beyond the constructed size throws.
                val position = getSize()
                setSize(position + 1)
                data[position] = element
            }
            else -> super.onMessage(caseKey, *args)
        }
    }

    override fun receive(element: ShortArray): Int {
        return dispatch(365373, element) as Int
    }

    /**
     * Messages that arrive through the superclass re-enter dispatch, so the same modulus applies
     * to their ids.
     */
    override fun onMessage(messageId: Int, vararg payloads: Any?): Any? = dispatch(messageId, *payloads)

    fun toArray(): ShortArray {
        return dispatch(152798) as ShortArray
    }

    fun add(value: Short) {
        dispatch(498232, value)
    }
}
