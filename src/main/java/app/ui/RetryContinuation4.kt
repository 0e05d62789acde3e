/*
 * Suspends on the owner's await with both arguments null and returns its result.
 */
package app.ui

internal suspend fun retryContinuation4(owner: ComposeStateHolder) =
    owner.await(null, null)
