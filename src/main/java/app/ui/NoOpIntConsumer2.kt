package app.ui

/**
 * Takes an index and an item, ignores both, and returns null.
 */
internal object NoOpIntConsumer2 : (Int, Any?) -> Void? {
    override fun invoke(
        index: Int,
        item: Any?,
    ): Void? {
        return null
    }
}
