/*
 * Suspend lambda taking three arguments. Each invoke makes a fresh instance bound to the given
 * collector and values array, then runs it at once. It applies the transform to the values and
 * emits the result to the collector. Running invokeSuspend on an instance not made by invoke
 * fails, because its lateinit fields are unset.
 */
package app.ui

internal class SuspendInvokeLambda5(
    private val transform: BinaryFunction,
    completion: Continuation<Unit>?
) : SuspendLambda(3, completion), Function3 {
    private lateinit var collector: Handler
    private lateinit var values: Array<Any?>

    override fun invokeSuspend(result: Any?): Any? {
        val transformed = transform.invoke(values, this)
        collector.emit(transformed, this)
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?, continuation: Continuation<*>?): Any? {
        val lambda = SuspendInvokeLambda5(transform, continuation as Continuation<Unit>?)
        lambda.collector = p1 as Handler
        lambda.values = p2 as Array<Any?>
        return lambda.invokeSuspend(Unit)
    }
}
