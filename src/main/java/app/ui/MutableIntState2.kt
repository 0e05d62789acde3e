/*
 * Int state starting at the given value, whose add and getValue hold the instance lock, so no
 * other synchronized add or read runs between an add's read and its write.
 */
package app.ui

class MutableIntState2(value: Int) : Callback<Int>(1, Int.MAX_VALUE, Direction.Horizontal), ValueSource {
    init {
        setValue(value)
    }
    fun add(delta: Int): Boolean {
        synchronized(this) {
            return setValue(readValue() + delta)
        }
    }
    override fun getValue(): Int {
        synchronized(this) {
            return readValue()
        }
    }
}
