/*
 * Loads a value for owner into stateHolder. If a WrappedIOException is thrown, it falls back to
 * awaitLoad with holder2's current value.
 */
package app.ui

internal suspend fun prefetch(holder2: Holder2, owner: ComposeOwner, stateHolder: StateHolder) {
    try {
        holder2.value = ComposeOwner.prepare(owner)
        val deferred = ComposeOwner.sourceFor(owner)
        stateHolder.value = deferred.await()
    } catch (exception: WrappedIOException) {
        stateHolder.value = owner.awaitLoad(holder2.value, true)
    }
}
