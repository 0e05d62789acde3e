/*
 * Deprecated at error level, so calls to it will not compile. It attaches a FutureCanceller that
 * wraps the future to the given delegate.
 */
package app.ui

import java.util.concurrent.Future

import kotlin.DeprecationLevel
import kotlin.ReplaceWith

@Deprecated(
    "This function does not do what its name implies: it will not cancel the future if just cancel() was called.",
    ReplaceWith("this.invokeOnCancellation { future.cancel(false) }"),
    DeprecationLevel.ERROR,
)
fun attach(x: Delegate<*>, future: Future<*>) = @Suppress("DEPRECATION_ERROR") CoroutineBuilders2.attach(x, FutureCanceller(future))
