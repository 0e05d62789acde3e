package app.ui

/**
 * ListBuilder3 utilities.
 */

object ListBuilders {
    /**
     * Creates a ListBuilder3 and applies [block] to it.
     */

    fun build(
        block: ListBuilder3.() -> Unit
    ): ListBuilder3 {
        val item = ListBuilder3()
        item.block()
        return item
    }
}
