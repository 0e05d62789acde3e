/*
 * Holds a task list and a callback that is read only through select. select returns the callback
 * when the key's remainder against a divisor built from SlotStore.currentKey() is 2, and null
 * otherwise.
 */
package app.ui

class PendingTasks(
    val tasks: List<RequestTask>,
    callback: Runnable,
) {
    private val callbackValue: Runnable = callback

    val callback: Runnable?
        get() = select(352081) as Runnable?

    private fun select(key: Int, vararg args: Any?): Any? =
        when (key % (0x866613cd.toInt() xor SlotStore.currentKey())) {
            2 -> callbackValue
            else -> null
        }

    fun dispatch(key: Int, vararg args: Any?): Any? = select(key, *args)
}
