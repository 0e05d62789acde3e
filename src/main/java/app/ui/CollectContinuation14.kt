/*
 * Runs a single-step suspendable block that reads the session's preference target and emits the
 * vibration settings into it, finishing once that emit completes. create builds a fresh instance
 * with the same session and settings, and invoke runs that new instance from its first state.
 * invokeSuspend moves from label 0 to 1 across a possible suspension.
 */
package app.ui

internal class CollectContinuation14(
    private val session: Session,
    private val settings: VibrationSettings,
    continuation: Continuation<CollectContinuation14>?
) : SuspendLambda2(2, continuation as Continuation<Any?>?), Function2<CoroutineScope3, Continuation<Unit>?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, continuation: Continuation<*>?): Continuation<Unit> {
        return CollectContinuation14(
            session,
            settings, continuation as Continuation<CollectContinuation14>?
        ) as Continuation<Unit>
    }

    override fun invoke(flow: CoroutineScope3, continuation: Continuation<Unit>?): Any? {
        return (create(flow, continuation) as CollectContinuation14).invokeSuspend(Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        val target = CoroutineMarkers.coroutineSuspended()
        when (label) {
            0 -> {
                ResultKt2.getOrThrow(`$result`)
                val preferences = Session.get(session)
                // With no preference target the block returns Unit at once and never emits.
                if (preferences != null) {
                    // The label is set before emitting so that, if emit suspends and later resumes
                    // this object, the resumption goes to the branch that only checks the result.
                    label = 1
                    if (preferences.emit(settings, this) === target) {
                        return target
                    }
                }
            }

            1 -> ResultKt2.getOrThrow(`$result`)
            else -> throw IllegalStateException(RuntimeChecks.decryptString("", (SeedGenerator.slot() xor -21943).toShort()))
        }
        return Unit
    }
}
