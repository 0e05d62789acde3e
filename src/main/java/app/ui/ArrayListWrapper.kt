/*
 * Wraps an ArrayList of nullable elements so it can be used as a stack: add pushes onto the end,
 * and last and removeLast work on that same end.
 */
package app.ui

/**
 * Inline wrapper around an [ArrayList] with stack-style helpers.
 */
@JvmInline
public value class ArrayListWrapper<T>(
    public val list: ArrayList<T?> = ArrayList()
) {
    public val isNotEmpty: Boolean
        get() {
            return !isEmpty()
        }

    /**
     * Reads index size - 1, so calling this on an empty list throws instead of returning null.
     */
    public fun last(): Any? {
        return list[list.size - 1]
    }

    public fun clearList() {
        list.clear()
    }

    public fun add(element: T?): Boolean {
        return list.add(element)
    }

    /**
     * Pops the newest element; like last, it throws when the list is empty.
     */
    public fun removeLast(): Any? {
        return list.removeAt(size() - 1)
    }

    public fun isEmpty(): Boolean {
        return list.isEmpty()
    }

    public fun size(): Int {
        return list.size
    }

    public fun toArray(): Array<Any?> {
        // Copies the elements one by one into a new array of the same length, so later changes to
        // the list do not show in the result.
        return arrayOfNulls<Any>(list.size).let {
            for (i in 0 until list.size) {
                it[i] = list[i]
            }
            it
        }
    }

    public operator fun get(index: Int): Any? {
        return list[index]
    }
}
