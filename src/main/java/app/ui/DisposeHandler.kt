/*
 * Whatever cause it receives, null included, this unregisters the listener from its handle.
 */
package app.ui

private class DisposeHandler(
    private val handle: ContextProvider<Nothing>,
    private val listener: ContextResumer<Nothing>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        handle.removeListener(listener)
    }
}
