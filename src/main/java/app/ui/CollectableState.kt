/*
 * Pairs a flow of T with a suspending collect whose callback maps T to T.
 */
package app.ui

internal interface CollectableState<T> {

    val flow: app.ui.CollectableFlow<T>

    suspend fun collect(callback: suspend (T) -> T): T
}
