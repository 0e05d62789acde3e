/*
 * Companion helpers wrap a list as an observable or read-only view, and map an index to its mirror
 * position counted from the last index or from the size.
 */
package app.ui

open class ListUtils2 : ListUtils() {
    companion object {
        fun <T> toMutableView(items: List<T>): MutableList<T> =
            ObservableList(items)

        fun <T> toReadOnlyView(items: List<T>): List<T> =
            ReadOnlyList(items)

        fun reverseIndex(items: List<*>, index: Int): Int =
            ListIndexes.lastIndex(items) - index

        /**
         * With a lastIndex of 4, index 1 maps to 3, and any index outside 0..4 throws.
         */
        fun reverseLastIndexChecked(items: List<*>, index: Int): Int {
            if (index !in 0..ListIndexes.lastIndex(items)) {
                throw IndexOutOfBoundsException(
                    "" + index + "" + IndexRange(0, ListIndexes.lastIndex(items)) + ""
                )
            }
            return ListIndexes.lastIndex(items) - index
        }

        /**
         * Index equal to size is allowed, so for size 5, index 0 maps to 5 and index 5 maps to 0.
         */
        fun reverseIndexChecked(items: List<*>, index: Int): Int {
            if (index !in 0..items.size) {
                throw IndexOutOfBoundsException(
                    "" + index + "" + IndexRange(0, items.size) + ""
                )
            }
            return items.size - index
        }
    }
}
