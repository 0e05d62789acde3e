/*
 * A suspending task that only calls fetch on the given item store.
 */
package app.ui

class IconCoroutine(
    val store: ItemStore2
) {
    suspend fun run() {
        store.fetch()
    }
}
