/*
 * Looks up the list's key through lookup and returns the element at that index, or null when
 * indexOf reports -1.
 */
package app.ui

fun <T> find(
    lookup: IndexLookup,
    list: MappedList<T>,
): T? {
    val i = lookup.indexOf(list.key())
    if (i == -1) return null
    return list.get(i)
}
