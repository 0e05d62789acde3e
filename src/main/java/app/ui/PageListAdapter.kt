/*
 * Exposes the host's current page as a PageState, computing each property from host.page() on
 * every read.
 */
package app.ui

private class PageListAdapter(
    val host: Host,
) : PageState {

    override val hasPages: Boolean
        get() = host.page().items().isNotEmpty()

    override val itemCount: Int
        get() = host.page().count()

    internal companion object {
        internal const val CONST_ZERO: Int = 0
    }

    /**
     * first() throws on an empty item list, so check hasPages before reading.
     */
    override val index: Int
        get() = host.page().items().first().index

    override val pageSize: Int
        get() = host.pageSize

    /**
     * 0 with no items, 1 when lineCount is 0, otherwise sum divided by lineCount floored at 1; sum
     * 7 over 2 lines gives 3.
     */
    override val offset: Int
        get() {
            if (host.page().items().isEmpty()) {
                return CONST_ZERO
            }
            val total = host.page().sum()
            val lines = host.page().lineCount()
            if (lines == 0) {
                return 1
            }
            return (total / lines).coerceAtLeast(1)
        }
}
