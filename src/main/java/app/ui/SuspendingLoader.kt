/*
 * Runs as a two-argument suspending lambda: invoke casts its arguments, create builds a fresh
 * instance holding the integer in value, and invokeSuspend steps through states keyed by label. It
 * calls suspendWith only when value is 1 or -1 and the owner's holder is non-null.
 */
package app.ui

/**
 * Suspending lambda that, when given a value of 1 or -1, suspends on the owner's holder.
 */
class SuspendingLoader(
    val owner: PageHost2,
    completion: Continuation2<in SuspendingLoader>?
) : SuspendLambdaBase2(2, completion as Continuation2<Any?>?), BinaryFunction2 {

    var label: Int = 0

    var value: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSuspension.coroutineSuspended()

        when (label) {
            0 -> {
                ResultKt2.failure(result)

                // Math.abs limits this to 1 and -1; value 2, for example, goes straight to
                // returning Unit.
                if (Math.abs(value) == 1) {
                    val controller = PageHost2.getHolder(owner)
                    if (controller != null) {
                        // label is set before suspendWith so that a resumed call takes branch 1
                        // instead of suspending again.
                        label = 1
                        if (controller.suspendWith(this) === suspended) {
                            return suspended
                        }
                    }
                }
            }
            1 -> {
                ResultKt2.failure(result)
            }
            else -> throw IllegalStateException(ZipEntryVerifier.decryptString("", (SlotStore.slot1() xor 0x549a).toShort()))
        }

        return Unit
    }

    operator fun invoke(v: Int, cont: Continuation2<in Unit>): Any? =
        (create(v, cont) as SuspendingLoader).invokeSuspend(Unit)

    override fun invoke(p1: Any?, p2: Any?): Any? = invoke((p1 as Number).toInt(), p2 as Continuation2<in Unit>)

    override fun create(arg: Any?, completion: Continuation2<*>): Continuation2<Unit> =
        SuspendingLoader(owner, completion as Continuation2<in SuspendingLoader>).apply { value = (arg as Number).toInt() } as Continuation2<Unit>
}
