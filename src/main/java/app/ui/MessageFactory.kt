/*
 * Wraps an event's payload in an Android Message whose code depends on the event's step kind, and
 * returns it as an AceSignMessage, reached through a selector-keyed dispatch.
 */
package app.ui

import android.os.Message

object MessageFactory {
    fun create(event: EventType): AceSignMessage = dispatch(458368, event) as AceSignMessage

    fun dispatch(selector: Int, vararg args: Any?): Any? {
        return when (selector % (0x866613cd.toInt() xor DispatchKey.get())) {
            1 -> {
                val event = args[0] as EventType
                // Start events get code 5; every other kind gets code 6.
                val code = if (event.kind() == StepType.Start) 5 else 6
                val message = Message.obtain(null, code, event.payload())
                // The obtained Message is returned to the pool once the AceSignMessage has been
                // built from it.
                AceSignMessage(message).also { message.recycle() }
            }
            else -> null
        }
    }
}
