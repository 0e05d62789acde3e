/*
 * A one-shot suspend lambda that holds a Long. invoke makes a fresh copy through create and runs
 * invokeSuspend on that copy. On its first run, invokeSuspend throws a LoadException whose message
 * ends with Dispatchers2.format(value). label records the resume state, and any nonzero label
 * makes invokeSuspend throw IllegalStateException instead.
 */
package app.ui

class LoadCoroutine5(
    val value: Long,
    completion: Continuation2<in LoadCoroutine5>?
) : SuspendLambdaBase2(1, completion),
    SingleArgFunction {

    /**
     * Nothing in this class changes it, so every instance that create makes starts and stays at 0.
     */
    var label: Int = 0

	override fun create(completion: Continuation2<*>): Continuation2<Unit> {
        return LoadCoroutine5(this.value, completion as Continuation2<in LoadCoroutine5>)
    }

	override operator fun invoke(p1: Any?): Any? {
        return this.invoke(p1 as Continuation2<*>)
    }

	fun invoke(completion: Continuation2<*>): Any? {
        // create returns a new instance, so each invoke runs from label 0 and never reuses this
        // object's state.
        return (this.create(completion) as LoadCoroutine5).invokeSuspend(Unit)
    }

	override fun invokeSuspend(result: Any?): Any? {
        CoroutineSuspension.coroutineSuspended()
        if (this.label != 0) {
            throw IllegalStateException(CacheUtils.decodeWithOffset("", (SeedGenerator2.current() xor 0x525f).toShort(), (SeedGenerator2.current() xor 0x224a).toShort()))
        }
        // A failed result is rethrown here, before the LoadException is built.
        ResultKt2.throwOnFailure(result)
        // The first resumption always ends in a failure carrying the formatted value
        throw LoadException(java.lang.StringBuilder(ZipEntryVerifier.decryptString("", (Seeds.seed1() xor -0x356d).toShort(), (42180 xor Seeds.seed1()).toShort())).append(Dispatchers2.format(this.value)).toString())
    }
}
