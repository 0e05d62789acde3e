/*
 * Suspend lambda that takes a scope and a float offset, launches OffsetBlockLambda for owner in
 * that scope, and returns Unit without waiting for the launched block.
 */
package app.ui

class SmoothScrollSuspendLambda(
    private val owner: Environment3,
    continuation: Continuation<Unit>?
) : SuspendLambda(3, continuation), Function3<CoroutineScope3, Float, Continuation<Unit>?, Any?> {

    private lateinit var scroller: CoroutineScope3
    private var offset: Float = 0f

    /**
     * Each call builds a new instance, so every call keeps its own scope and offset before the
     * body runs.
     */
    override fun invoke(scroller: CoroutineScope3, offset: Float, continuation: Continuation<Unit>?): Any? {
        val lambda = SmoothScrollSuspendLambda(owner, continuation)
        lambda.scroller = scroller
        lambda.offset = offset
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        CoroutineSingletons0.COROUTINE_SUSPENDED1
        // The body has no suspension point, so any label other than 0 is an illegal resume.
        if (label != 0) {
            error(TextCipher.decode("", (CipherSeed.value() xor 0x171f).toShort()))
        }
        result.throwOnFailure()
        val block = OffsetBlockLambda(owner, offset, null)
        CoroutineLauncher.launch(
            scroller,
            null,
            null,
            block,
            3,
            null
        )
        return Unit
    }
}
