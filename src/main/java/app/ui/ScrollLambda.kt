/*
 * Suspend lambda body that scrolls from startIndex to targetIndex using a ScrollMetrics receiver,
 * written as a label-driven state machine. invoke creates a fresh instance that holds the
 * receiver, then runs it. Label 0 builds the offset and calls ScrollAnimator.run, returning
 * COROUTINE_SUSPENDED if that call suspends. On resume, label 1 only rethrows a failure.
 */
package app.ui

// Тело корутины: прокрутка от startIndex к targetIndex.
internal class ScrollLambda(private val context: Context2, private val startIndex: Int, private val targetIndex: Int, continuation: Continuation<ScrollLambda>?) : SuspendLambda(2, continuation),Function2<ScrollMetrics, Continuation<Unit>, Any?> {
    /**
     * Step to resume at: 0 before the first run, 1 after the animator call.
     */
    private var label: Int = 0
    private var receiver: Any? = null
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val l=ScrollLambda(context, startIndex, targetIndex,completion as Continuation<ScrollLambda>?)
        // Stores the ScrollMetrics argument so invokeSuspend can read it at label 0.
        l.receiver=value
        return l as Continuation<Unit>
    }
    override fun invokeSuspend(it: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(it)
                val m=receiver as ScrollMetrics
                val offset = IndicationNodeFactory.create(context, m)
                // Set before the call, so a resume after suspension enters label 1 instead of
                // repeating the scroll.
                label=1
                if(ScrollAnimator.run(offset, startIndex, targetIndex, 100,context.density, this as Continuation<Unit>)==CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            1 -> ResultKt.throwOnFailure(it)
            else -> {
                // Текст сообщения собирается из закодированных символов
                val key = (KeySource.value() xor 0xffffc9a3.toInt()).toShort()
                val step = (KeySource.value() xor 0xffffc35d.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val shifter = CharShifter.of(codePoint)
                    codes[count] = shifter.encode(shifter.decode(codePoint) - ((count * step) xor key.toInt()))
                    count++
                }
                throw IllegalStateException(String(codes, 0, count))
            }
        }
        return Unit
    }
    override fun invoke(p1: ScrollMetrics,p2:Continuation<Unit>): Any? {
        return (create(p1,p2) as ScrollLambda).invokeSuspend(Unit)
    }
}
