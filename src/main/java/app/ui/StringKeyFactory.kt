/*
 * Wraps a possibly null path in a new ResultKtProvider on each call.
 */
package app.ui

@Marker4 object StringKeyFactory {
    fun create(path: String?): SuspendingSource {
        return ResultKtProvider(path)
    }
}
