/*
 * Lazily computes and caches an Int, with -1 marking not set.
 */
package app.ui

class LazyInteger(
    val initializer: () -> Int,
    val description: String
) : ValueHolder20<Int> {

    companion object {
        const val NOT_SET = -1
    }

    private var cached: Int = NOT_SET
    override val value: Int
        get() {
            if (cached == NOT_SET) {
                cached = initializer()
            }
            // If initializer returns -1, the value stays unset and check throws
            // IllegalStateException with description as its message.
            check(cached != NOT_SET) { description }
            return cached
        }

    override val isSet: Boolean
        get() = cached != NOT_SET

    /**
     * isSet never runs initializer, so toString shows description until value is first read.
     */
    override fun toString(): String = if (isSet) value.toString() else description
}
