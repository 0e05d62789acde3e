/*
 * Adds Callbacks helpers: one resolves through KeyEvents with KeyCodes.bit(16), the other reads
 * state readiness.
 */
package app.ui

public fun Callbacks.flowItemFor(): Context3 =
    KeyEvents.resolve(this, KeyCodes.bit(16))

public val Callbacks.isCallbacksReady: Boolean
    get() = state().isReadyState()
