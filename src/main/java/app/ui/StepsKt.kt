/*
 * Each callback fires only for a matching event type and returns the receiver, so calls chain:
 * event.onAuthEvent{}.onStep{}.
 */
package app.ui

import com.weltatro.cava.steps.Step

inline fun NavigationEvent.onAuthEvent(block: (AuthEvent) -> Unit): NavigationEvent {
    if (this is AuthEvent) block(this)
    return this
}

inline fun NavigationEvent.onStep(block: (Step) -> Unit): NavigationEvent {
    if (this is StepContainer) block(step)
    return this
}
