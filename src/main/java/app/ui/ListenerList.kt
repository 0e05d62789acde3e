package app.ui

/**
 * A list of listeners that are notified from the most recently added to the first.
 */
class ListenerList {
    @JvmField
    val listeners = ArrayList<Callback5>()

    fun add(callback5: Callback5) {
        listeners.add (callback5)
    }

    fun remove(callback5: Callback5) {
        listeners.remove (callback5)
    }

    fun notifyListeners() {
        var i: Int = (listeners.size - 1) xor 0
        while (i > ((0).toByte ().toInt() xor 0xffffffff.toInt())) {
            listeners[i].invoke()
            i += -1
        }
    }
}
