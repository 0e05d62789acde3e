/*
 * Suspends until the owner's awaitSuspend completes, then returns its result.
 */
package app.ui

internal suspend fun suspendContinuation8(owner: ComposeOwner) = owner.awaitSuspend()
