/*
 * A no-op handler for CallbackEvent, usable as a plain function.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class EmptyCallback3 : Lambda<Unit>(1), (CallbackEvent) -> Unit {
    // Ignores the event
    fun handle(event: CallbackEvent) {}

    override fun invoke(event: CallbackEvent) {
        handle(event)
    }

    companion object {
        /**
         * A shared instance callers can reuse, since it holds no state.
         */
        @JvmField
        val INSTANCE = EmptyCallback3()
    }
}
