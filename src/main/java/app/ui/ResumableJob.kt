/*
 * Serves as the continuation frame for ReconnectingSocket.openSession. When resumed, it stores the
 * result and sets the sign bit of its label. It then calls openSession again with itself, so the
 * session logic continues from the state saved in these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumableJob(
    private val socket: ReconnectingSocket,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var value: Result<Any?> = Result.success(null)
    var label = 0
    var tempA: Any? = null
    var session: Any? = null
    var result: Any? = null
    var tempB: Any? = null

    override fun invokeSuspend(param1: Result<Any?>): Any? {
        this.value = param1
        this.label = this.label or Int.MIN_VALUE
        return ReconnectingSocket.openSession(this.socket, null, null, this)
    }
}
