/*
 * A two-argument suspend lambda, run as a hand-written state machine, that gets a flow from the
 * page provider and collects it into a ChangeListCollector wrapping the target state. invoke
 * builds a fresh instance through create and runs it once. invokeSuspend starts collection in
 * state 0 and finishes in state 1 after a suspended collect resumes. Any other state throws.
 */
package app.ui

class CollectFlowAction(
    private val page: PageProvider,
    private val target: CollectableState<PageEvent>,
    completion: Continuation2<*>?,
) : SuspendLambdaBase2(2, completion as Continuation2<Any?>?), Function2<Request2, Continuation2<Unit>,Any?> {
    /**
     * Resume point: 0 before collection starts, 1 once collect has been called.
     */
    private var state: Int = 0

    override fun invoke(p1: Request2, p2: Continuation2<Unit>): Any? = (create(p1, p2) as CollectFlowAction).invokeSuspend(Unit)

    override fun create(`value`: Any?, completion: Continuation2<*>): Continuation2<Unit> = CollectFlowAction(page, target, completion as Continuation2<CollectFlowAction>)

    override fun invokeSuspend(p0: Any?): Any? {
        val `$result`: Any? = p0
        val `$COROUTINE_SUSPENDED`: Any = CoroutineSuspension.coroutineSuspended()
        when (this.state) {
            0 -> {
                ResultKt2.throwOnFailure(`$result`)
                val flow = page.provide()
                val collector = ChangeListCollector(this@CollectFlowAction.target)
                // Set before collect is called so that a resumption after suspension enters branch
                // 1 and does not start a second collection.
                this.state = 1
                if (flow.collect(collector, this as Continuation2<CollectFlowAction>) === `$COROUTINE_SUSPENDED`)
                    return `$COROUTINE_SUSPENDED`
            }
            // A failure delivered on resumption is rethrown here; otherwise control falls through
            // to return Unit.
            1 -> ResultKt2.throwOnFailure(`$result`)
            else -> {
                // This class never sets such a state. A message is built by shifting each code
                // point by three times a seed-derived key plus its position, and then thrown.
                val key = (SeedSource2.seedA() xor 0xffffc19a.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var n = 0
                while (reader.hasMore()) {
                    val c = reader.read()
                    val codec = GlyphCodec.forCode(c)
                    codes[n] = codec.encode(codec.decode(c) - (key + key + key + n))
                    n++
                }
                throw IllegalStateException(String(codes, 0, n))
            }
        }
        return Unit
    }
}
