/*
 * Implements a two-state suspend lambda that takes one pending value out of a Holder2 and passes
 * it to Handler4.emit. The first run clears the holder so the same value is not emitted twice,
 * turns the Empty2 marker into null, and may suspend inside emit. The resumed run only checks the
 * result. create makes a fresh instance for each call, and dispatch routes numeric codes to these
 * members.
 */
package app.ui

internal class ContinuationSuspendImpl(
    private val holder: Holder2<Any?>,
    private val dispatcher: Handler4,
    completion: Continuation2<*>?
) : SuspendLambda(2, completion), Function2<Unit, Continuation2<in Unit>?, Any?> {
    /**
     * Resume point: 0 before emitting and 1 after emit has been called.
     */
    var state = 0

    override fun create(value: Any?, c: Continuation2<*>?): Continuation2<Unit> {
        val r = ContinuationSuspendImpl(holder, dispatcher, c)
        return r
    }

    override fun invoke(value: Unit, completion: Continuation2<in Unit>?): Any? {
        // Each invoke runs on a new instance from create, so state starts at 0.
        return (create(value, completion) as ContinuationSuspendImpl).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspendCoroutine = CoroutineSuspension.coroutineSuspended()
        when (state) {
            0 -> {
                ResultKt2.throwOnFailure(result)
                // A null holder value means nothing is pending, and the lambda finishes at once
                // without emitting.
                val element = holder.value
                if (element == null) {
                    return Unit
                } else {
                    holder.value = null
                    val data = if (element === Empty2.value) null else element
                    // Set before emit so that, if emit suspends, the resumed call enters branch 1
                    // instead of emitting again.
                    state = 1
                    if (dispatcher.emit(data, this) === suspendCoroutine) return suspendCoroutine
                }
            }
            1 -> ResultKt2.throwOnFailure(result)
            else -> {
                // Any other state value is invalid and throws IllegalStateException.
                val firstKey = CipherKey.value()
                val first = ((firstKey or 0xffffc885.toInt()) and (firstKey.inv() or (-14203).inv())).toShort()
                val secondKey = CipherKey.value()
                val second = (((-22243).inv() and secondKey) or (secondKey.inv() and 0x56e2.inv())).toShort()
                throw IllegalStateException(MessageCipher.decode("", first, second))
            }
        }
        return Unit
    }

    // Resolves a member by its numeric code; unknown codes go to the superclass.
    override fun dispatch(code: Int, vararg args: Any?): Any? {
        val key = code % (0x866613cd.toInt() xor DispatchKey.value())
        return when (key) {
            1 -> (create(args[0] as Unit, args[1] as Continuation2<*>?) as ContinuationSuspendImpl).invokeSuspend(Unit)
            3 -> ContinuationSuspendImpl(holder, dispatcher, args[1] as Continuation2<*>?)
            6 -> invokeSuspend(args[0])
            1226 -> invoke(args[0] as Unit, args[1] as Continuation2<in Unit>?)
            else -> super.dispatch(key, *args)
        }
    }
}
