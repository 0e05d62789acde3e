package app.ui

/**
 * Continuation that runs [block] on its first resume and hands back the result of the second.
 */
class SuspendBlock5(
    completion: Continuation2<Any?>,
    context: KeyedContext,
    val block: (Continuation2<Any?>?) -> Any?,
) : ContinuationBase(completion, context) {

    private var state = 0

    override fun invokeSuspend(result: Any?): Any? =
        when (state) {
            0 -> {
                state = 1
                result.orThrow()
                block(this)
            }

            1 -> {
                state = 2
                result.orThrow()
            }

            else -> error(StringCrypt.decodeLegacy("", (SeedSource3.value() xor 0x73a0).inv().toShort()))
        }
}
