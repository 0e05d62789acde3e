/*
 * Appends an element to a mutable list only when it is non-null.
 */
package app.ui

object ListUtils {
    @JvmStatic
    fun <E> addIfNotNull(list: MutableList<E>, e: E?) {
        if (e != null) {
            list.add(e)
        }
    }
}
