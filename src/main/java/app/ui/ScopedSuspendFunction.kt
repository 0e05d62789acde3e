/*
 * Runs the receiver Invoker2's run method with the captured registrations and executors, as a
 * suspend lambda that can resume.
 */
package app.ui

@Metadata2
class ScopedSuspendFunction(
    val registrations: RegistrationSource,
    val executors: StatusView,
    completion: Continuation<in ScopedSuspendFunction>?,
) : SuspendLambda2(2, completion), Function2<Invoker2, Continuation<in Unit2>, Any> {
    var index: Int = 0
    var receiver: Any? = null

    override fun create(
        receiver: Any,
        completion: Continuation<*>?,
    ): Continuation<Unit2> {
        // Builds a fresh instance for each invocation, so index and receiver are never shared
        // between calls; invoke then starts that instance with Unit2.
        val transition = ScopedSuspendFunction(registrations, executors, completion as Continuation<in ScopedSuspendFunction>?)
        transition.receiver = receiver
        return transition as Continuation<Unit2>
    }

    override fun invokeSuspend(payload: Any?): Any {
        // Compared by identity with run's return value to tell whether run suspended.
        val state = IntrinsicsJvm.getCOROUTINE_SUSPENDED()
        when (index) {
            0 -> {
                ResultKt.throwOnFailure(payload)
                val owner = receiver as Invoker2
                // Index moves to 1 before run is called, so a resume after suspension enters
                // branch 1, which only rethrows a failed result.
                index = 1
                if (owner.run(registrations, executors, this) === state) return state
            }
            1 -> ResultKt.throwOnFailure(payload)
            else -> throw IllegalStateException("".toString())
        }
        throw KotlinNothingValueException()
    }

    override fun invoke(
        p1: Invoker2,
        completion: Continuation<in Unit2>,
    ): Any =
        (create(p1, completion) as ScopedSuspendFunction).invokeSuspend(Unit2.INSTANCE)
}
