/*
 * Runs transform through InterruptibleRunner inside the context of a TaskScope, as a coroutine
 * block with a single step. start goes through create, which copies transform into a new instance
 * and stores the scope there. That new instance then runs invokeSuspend.
 */
package app.ui

/**
 * Suspend block that runs [transform] through [InterruptibleRunner] in the context of the
 * [TaskScope] it is started with.
 */
class SuspendMapLambda(
    @JvmField val transform: NoArgFunction<*>,
    completion: Resumable<Any?>?
) : SuspendBlock(2, completion), TwoArgFunction<Any?, Any?, Any?> {

    @JvmField
    var landingPad: Int = 0

    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: Resumable<*>): Resumable<EmptyResult> {
        val lambda = SuspendMapLambda(transform, completion as Resumable<Any?>)
        lambda.scope = value
        return lambda as Resumable<EmptyResult>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return start(p1 as TaskScope, p2 as Resumable<Any?>)
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        CoroutineMarkers.suspended()
        // Only an entry with landingPad 0 is accepted. invokeSuspend itself does not change
        // landingPad, so the value returned by InterruptibleRunner.run is passed straight back.
        if (landingPad != 0) {
            val seed = SeedRing.next()
            throw IllegalStateException(
                MessageDecoder.decode("", ((-20640).inv() and seed or (seed.inv() and 0x509f.inv())).toShort())
            )
        }
        ResultChecks.throwIfFailure(outcome)
        return InterruptibleRunner.run((scope as TaskScope).context(), transform)
    }

    fun start(taskScope: TaskScope, completion: Resumable<Any?>): Any? {
        return (create(taskScope, completion) as SuspendMapLambda).invokeSuspend(EmptyResult.VALUE)
    }
}
