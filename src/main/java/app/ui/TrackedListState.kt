/*
 * Keeps a current value with an undo stack of earlier values, plus helpers that remove or move
 * runs of list items.
 */
package app.ui

internal abstract class TrackedListState<T>(private val initial: T) : StateSource<T> {

    companion object {
        const val DEFAULT_SIZE = 8
    }

    private val history = arrayListOf<T>()
    private var currentValue = initial

    /**
     * For example, index 2 and count 3 removes items 2, 3 and 4 in one subList clear.
     */
    fun removeRange(list: MutableList<T>, index: Int, count: Int) {
        if (count == 1) list.removeAt(index) else list.subList(index, index + count).clear()
    }

    override val value: T get() = currentValue

    override fun push(value: T) {
        // Saves the old value first so undo can restore it; undo with an empty history throws
        // NoSuchElementException.
        history.add(this.value); updateValue(value)
    }

    open fun updateValue(newValue: T) {
        currentValue = newValue
    }

    override fun undo() { updateValue(history.removeLast()) }

    val initialValue: T get() = initial

    final override fun clear() {
        history.clear(); updateValue(initial)
        onCleared()
    }

    abstract fun onCleared()

    fun move(list: MutableList<T>, from: Int, to: Int, count: Int) {
        // Moving forward, removal shifts the target left, so from 1, to 5, count 2 inserts at 3.
        val adjustedTo = if (from > to) to else to - count

        when (count) {
            1 -> {
                if (from == to + 1 || from == to - 1) {
                    // Adjacent items swap in place: set returns the old item at to, which then
                    // goes to from.
                    list[from] = list.set(to, list[from])
                } else {
                    val item = list.removeAt(from)
                    list.add(adjustedTo, item)
                }
            }

            else -> {
                val itemsA = list.subList(from, from + count)
                val itemsB = itemsA.toList()
                itemsA.clear()
                list.addAll(adjustedTo, itemsB)
            }
        }
    }
}
