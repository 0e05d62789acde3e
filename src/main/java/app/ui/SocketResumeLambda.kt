/*
 * Coroutine body that resumes a captured Session. invoke builds a fresh instance bound to the
 * given continuation and runs it at once, and invokeSuspend resumes the session and finishes with
 * Unit.
 */
package app.ui

import kotlin.coroutines.Continuation

class SocketResumeLambda(val session: Session, `$completion`: Continuation<in SocketResumeLambda>?) :
    SuspendLambda(2, `$completion` as Continuation<Any?>?), Function2<CoroutineScope3, Continuation<in Unit>, Any?> {

    var label: Int = 0

    override fun `create`(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Only the session is carried into the new instance; the scope value passed as the first
        // argument is not kept.
        return SocketResumeLambda(this.session, completion as Continuation<SocketResumeLambda>) as Continuation<Unit>
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        CoroutineSuspension.coroutineSuspended()
        // The body has no suspension point, so only label 0 is valid; any other value means the
        // instance was resumed again, and it throws.
        if (label != 0) {
            throw IllegalStateException(StringDecoder.decode("", (StringKeys.key() xor 0xffffc01e.toInt()).toShort()))
        }
        // A failure carried in the incoming result is rethrown before the session is touched.
        ResultKt.throwOnFailure(`$result`)
        Session.resume(session)
        return Unit
    }

    override fun invoke(p1: CoroutineScope3, p2: Continuation<in Unit>): Any? {
        return (create(p1, p2) as SocketResumeLambda).invokeSuspend(Unit)
    }
}
