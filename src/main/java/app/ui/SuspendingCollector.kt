/*
 * A two-argument suspend lambda, as an explicit state machine, that runs ComposeState.collectBlock
 * with the given FlowSource and completes with Unit. invoke makes a fresh copy bound to the
 * caller's continuation and starts it in state 0. If collectBlock suspends, the later resumption
 * enters state 1, which only rethrows a delivered failure.
 */
package app.ui

class SuspendingCollector(
    private val composeState: ComposeState,
    private val block: FlowSource,
    completion: Continuation2<*>?,
) : SuspendLambdaBase2(2, completion as Continuation2<Any?>?),
    Function2<Request2, Continuation2<Unit>, Any?>
{
    /**
     * 0 before collectBlock is called, 1 after.
     */
    private var state: Int = 0

    override fun invoke(p1: Request2, p2: Continuation2<Unit>): Any? {
        return  (create(
              p1, p2
        ) as SuspendingCollector).invokeSuspend(Unit)
    }

    override fun create(`value`: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        return SuspendingCollector(composeState, block, completion as Continuation2<SuspendingCollector>)
    }

    override fun invokeSuspend(p0: Any?): Any? {
        val `$result`: Any? = p0
        val `$COROUTINE_SUSPENDED`: Any? = CoroutineSuspension.coroutineSuspended()
        when (this.state) {
              0 -> {
                  ResultKt2.throwOnFailure(`$result`)
                  // Set before the call so that a resumption after suspension does not run
                  // collectBlock again.
                  this.state = 1
                  if (composeState.collectBlock(block,
                        this as Continuation2<SuspendingCollector>
                  ) === `$COROUTINE_SUSPENDED`) return `$COROUTINE_SUSPENDED`
              }
              1 -> ResultKt2.throwOnFailure(`$result`)
             else -> throw IllegalStateException(
                StringCrypt.decodeLegacy("", (DefaultValues.seedA() xor 0xffff830f.toInt()).toShort()))
        }
        return Unit
    }
}
