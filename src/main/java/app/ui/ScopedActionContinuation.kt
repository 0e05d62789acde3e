/*
 * Wraps an action so each Request2 receiver runs it inside this lifecycle scope's context.
 */
package app.ui

public fun LifecycleScope.scopedActionContinuation(action: suspend
    (Request2) -> Unit): suspend Request2.() -> Unit = {
  runWithin(this@scopedActionContinuation.scopeContext(), action)
}
