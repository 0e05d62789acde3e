/*
 * Three-argument suspend lambda that ignores its first two arguments and runs the stored block
 * with the owner's listener as its receiver. A label-driven state machine runs the block at label
 * 0, checks the resumed result at label 1, and throws for any other label.
 */
package app.ui

class SuspendBlockLambda2(
    val owner: BufferedChannel,
    val block: BinaryFunction2<ListenerScope, Continuation2<Deferred3>, Any?>,
    completion: Continuation2<Any?>?
) : SuspendLambdaBase2(3, completion), Function3<FloatPairConsumer, Interpolatable, Continuation2<Any?>?, Any?> {
    var label: Int = 0
    /**
     * Each invoke builds a fresh instance bound to p3, so label starts at 0.
     */
    override fun `invoke`(
        p1: FloatPairConsumer,
        p2: Interpolatable,
        p3: Continuation2<Any?>?
    ): Any? { return SuspendBlockLambda2(owner, block, p3).invokeSuspend(Deferred3.VALUE) }

    override fun invokeSuspend(`value`: Any?): Any? {
        val suspended = CoroutineMarkers.suspended()
        when (label) {
            0 -> {
                SequentialScheduler.throwOnFailure(`value`)
                val listener = BufferedChannel.getListener(owner)
                // Set before the block runs so that a resume after suspension enters branch 1 and
                // does not run the block again.
                label = 1
                if (block.invoke(listener, this) === suspended) {
                    return suspended
                }
            }
            1 -> SequentialScheduler.throwOnFailure(`value`)
            else -> throw IllegalStateException(
                StringDecoder.decode(
                    "",
                    (SaltSource.next() xor 0xffffbd33.toInt()).toShort(),
                    (SaltSource.next() xor 0xffff9482.toInt()).toShort()
                )
            )
        }
        return Deferred3.VALUE
    }
}
