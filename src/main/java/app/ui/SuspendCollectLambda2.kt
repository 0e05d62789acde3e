/*
 * Runs a SuspendingAction as a one-step coroutine state machine. start makes a new instance,
 * stores the action in result and runs it at once, and invokeSuspend then returns either the
 * action's value or the suspension marker.
 */
package app.ui

/**
 * Suspend block taking a [SuspendingAction] and a flag; it completes with what the action's
 * [SuspendingAction.execute] produces.
 */
class SuspendCollectLambda(completion: Resumable<in SuspendCollectLambda>?) :
    SuspendBlock(3, completion as Resumable<Any?>?), ThreeArgFunction<Any?, Any?, Any?, Any?> {

    @JvmField
    var landingPad: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(outcome: Any?): Any? {
        val suspended = CoroutineMarkers.suspended()
        val state = landingPad
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException(TextDecoder.decodeText("", (SlotStore.next() xor 0x428e).toShort()))
            }
            ResultChecks.throwIfFailure(outcome)
            return outcome
        }
        ResultChecks.throwIfFailure(outcome)
        val action = result as SuspendingAction
        // landingPad is set before execute, so a resumption after suspending takes the state-1
        // branch and returns the outcome; any other state throws.
        landingPad = 1
        val value = action.execute(this)
        if (value === suspended) {
            return suspended
        }
        return value
    }

    fun start(action: SuspendingAction, flag: Boolean, completion: Resumable<Any?>?): Any? {
        val lambda = SuspendCollectLambda(completion)
        lambda.result = action
        return lambda.invokeSuspend(EmptyResult.VALUE)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return start(p1 as SuspendingAction, p2 as Boolean, p3 as Resumable<Any?>?)
    }
}
