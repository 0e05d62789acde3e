package app.ui

import java.util.NoSuchElementException

class IntArrayIterator2(@JvmField val array: IntArray) : StateIterator() {
    @JvmField
    var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextInt(): Int {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }

    // Routes operation ids to the members above; unknown ids go to the base class.
    override fun dispatch(id: Int, vararg args: Any?): Any? {
        val op = id % (0x866613cd.toInt() xor SlotStore.slotValue())
        return when (op) {
            4 -> nextInt()
            1167 -> hasNext()
            else -> super.dispatch(op, *args)
        }
    }

}
