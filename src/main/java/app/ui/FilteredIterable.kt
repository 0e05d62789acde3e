/*
 * Wraps two iterable sources so that iterating yields source filtered against a list snapshot of
 * excluded, taken anew on each iterator() call. Both iterator() and dispatch go through route,
 * which picks a branch from the remainder of the selector against a divisor derived from
 * DispatchSeed. Only one remainder produces an iterator, and every other remainder returns null.
 */
package app.ui

internal class FilteredIterable(
    val excluded: IterableSource,
    val source: IterableSource
) : IterableSource {

    // Iterates source without the elements of excluded
    private fun route(selector: Int, vararg args: Any?): Any? {
        when (selector % (0x866613cd.toInt() xor DispatchSeed.value())) {
            1327 -> {
                val items: List<Any?> = SequenceOps.toList(excluded)
                // An empty excluded list skips filtering and hands back source's own iterator.
                return if (items.isEmpty()) source.iterator()
                else SequenceOps.filterNot(source, ListPredicate(items, 7)).iterator()
            }
            else -> return null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> {
        return route(213903) as Iterator<Any?>
    }

    override fun dispatch(selector: Int, vararg args: Any?): Any? {
        return route(selector, *args)
    }

    companion object {
        @JvmStatic
        fun isExcluded(list: List<*>, item: Any?): Boolean {
            // Membership relies on List.contains, so matching follows each element's equals.
            return list.contains(item)
        }

        @JvmStatic
        fun checkExcluded(list: List<*>, item: Any?): Boolean {
            return isExcluded(list, item)
        }
    }
}
