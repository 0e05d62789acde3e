/*
 * Continuation tied to EmptyContext3 that ignores every result it is resumed with.
 */
package app.ui

import kotlin.coroutines.Continuation

private object EmptyContinuation2 : Continuation<Any?> {
    override val context: KeyedContext = EmptyContext3
    override fun resumeWith(x: Result<Any?>) {
        // Nothing
    }
}
