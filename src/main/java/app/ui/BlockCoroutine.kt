/*
 * Runs a suspending block as a two-state coroutine and completes with Unit once the block
 * finishes. Calling invoke builds a fresh instance through create, so each call keeps its own
 * label. invokeSuspend then either starts the block or picks up its result after a resumption.
 */
package app.ui

internal class BlockCoroutine(
    private val block: SingleArgFunction<Continuation2<in Unit>, Any?>,
    continuation: Continuation2<in BlockCoroutine>
) : SuspendLambdaBase2(2, continuation),
    BinaryFunction2<Request2, Continuation2<in Unit>, Any?> {
    /**
     * State of the machine: 0 means not started, 1 means the block was started; any other value is
     * rejected.
     */
    var label: Int = 0

    /**
     * The request argument plays no part: create ignores its value parameter.
     */
    override fun invoke(request: Request2, continuation: Continuation2<in Unit>): Any? {
        return (this.create(request, continuation) as BlockCoroutine).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<kotlin.Unit> {
        return BlockCoroutine(block, completion as Continuation2<in BlockCoroutine>)
    }

    /**
     * A failed result is rethrown in both states, so an exception from the block's resumption
     * surfaces here.
     */
    override fun invokeSuspend(`$result`: Any?): Any? {
        val suspended = CoroutineSuspension.coroutineSuspended()
        when (label) {
            0 -> {
                ResultKt2.throwOnFailure(`$result`)
                // The label is set before the block is called, so a resumption after suspension
                // enters state 1 rather than starting the block again.
                label = 1
                val invoke = block.invoke(this)
                // Returning the suspension marker tells the caller that completion will come later
                // through this continuation.
                if (invoke === suspended) return suspended
            }
            1 -> {
                ResultKt2.throwOnFailure(`$result`)
            }
            else -> throw IllegalStateException(
                StringCipher.decode(
                    "",
                    (CipherSeed.current() xor 0xffff9391.toInt()).toShort(),
                    (CipherSeed.current() xor 0xffffdd6b.toInt()).toShort()
                )
            )
        }
        return Unit
    }


}
