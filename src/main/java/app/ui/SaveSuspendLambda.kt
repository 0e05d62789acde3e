/*
 * Runs one suspending call as a two-step state machine. At label 0 it rethrows any failure in the
 * incoming result, moves to label 1 and asks composeState to request flowSource. If that call
 * suspends, the suspended marker is returned. On resumption, label 1 only rethrows a failure and
 * then finishes with Unit.
 */
package app.ui

internal class SaveSuspendLambda(
    @JvmField val composeState: ComposeState,
    @JvmField val flowSource: FlowSource,
    flowCollector: Continuation2<SaveSuspendLambda>
) : SuspendLambdaBase2(2, flowCollector),
    Function2<CoroutineScope3, Continuation2<Unit>, Any?> {
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(iValue: Any?): Any? {
        val suspended = CoroutineSuspension.coroutineSuspended()
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(iValue)
                val cs = composeState
                val fs = flowSource
                // The label is set before the call, so a resumption enters the second branch
                // instead of sending the request again.
                label = 1;
                if (cs.request(fs, this) == suspended) return suspended
            }
            1 -> ResultKt.throwOnFailure(iValue)
            else -> throw IllegalStateException(TextUnmasker.unmask("", (CipherSeeds.value() xor 0x5a2).toShort()))
        }
        return Unit
    }
    /**
     * Builds a fresh instance with the same state and source, so each invoke starts at label 0
     * with its own completion.
     */
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> = SaveSuspendLambda(composeState, flowSource, completion as Continuation2<SaveSuspendLambda>)
    override fun invoke(p1: CoroutineScope3, p2: Continuation2<Unit>): Any? = (create(p1, p2) as SaveSuspendLambda).invokeSuspend(Unit)
}
