package app.ui

import java.util.Random

class RandomThreadLocal : ThreadLocal<Any?>() {
    // Routes a call by id; the matching id creates the Random.
    private fun dispatch(id: Int, vararg args: Any?): Any? {
        return when (id % (0x866613cd.toInt() xor SlotStore.nextSlot())) {
            3 -> createRandom()
            else -> null
        }
    }

    public override fun initialValue(): Any? {
        return dispatch(338796)
    }

    fun createRandom(): Random {
        return Random()
    }

    fun call(id: Int, vararg args: Any?): Any? {
        return dispatch(id, *args)
    }
}
