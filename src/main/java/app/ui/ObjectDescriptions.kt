/*
 * Builds short text descriptions of objects, mainly continuations, using the identity hash in hex
 * as a suffix.
 */
package app.ui

import kotlin.coroutines.Continuation

internal object ObjectDescriptions {

    fun toDisplayString(any: Any): String {
        return any::class.java.simpleName
    }

    fun describe(continuation: Continuation<*>): String {
        // ContinuationImpl instances supply their own description.
        if (continuation is ContinuationImpl) {
            return continuation.toString()
        }
        // If the object's toString throws, the class name replaces it before the same hex identity
        // suffix.
        return runCatching { "${continuation}@${toStringOf(continuation)}" }
            .getOrElse { continuation::class.java.name + "@" + toStringOf(continuation) }
    }

    /** Identity hash code of [any] in hex. */
    fun toStringOf(any: Any): String {
        return Integer.toHexString(System.identityHashCode(any))
    }
}
