/*
 * Suspend lambda that runs block with a CoroutineScope3, the captured payload and itself as
 * continuation. create makes a fresh copy that holds the scope, and invoke creates that copy and
 * starts it. invokeSuspend then steps through label 0, which starts the block, and label 1, which
 * finishes after a resume.
 */
package app.ui

class SuspendLambda4(
    private val block: Function3<CoroutineScope3, Payload, Continuation<*>, Any?>,
    private val value: Payload,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation), Function2<CoroutineScope3, Continuation<Unit>, Any?> {
    private var label = 0
    private var scope: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarkers.suspended()
        // Any label other than 0 or 1 is an invalid resume and throws.
        if (label != 0) {
            if (label != 1) {
                val seed = MaskKey.value()
                throw IllegalStateException(
                    TextDecoder.decode("", (((-30093).inv() and seed) or (seed.inv() and 0x758c.inv())).toShort()),
                )
            }
            ResultChecks.getOrThrow(result)
        } else {
            ResultChecks.getOrThrow(result)
            val currentScope = scope as CoroutineScope3
            // label is set before block runs, so a resume after suspension takes the label 1
            // branch and returns Unit.
            label = 1
            if (block.invoke(currentScope, value, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val lambda = SuspendLambda4(block, this.value, continuation)
        lambda.scope = value
        return lambda
    }

    override fun invoke(scope: CoroutineScope3, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as SuspendLambda4).invokeSuspend(Unit)
    }
}
