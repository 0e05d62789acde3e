/*
 * Suspend lambda taking two arguments. The create method makes a fresh instance with the same
 * sources and transform and binds the first argument as the collector. The invoke method calls
 * create and then runs invokeSuspend directly. That passes the collector, the sources, an array
 * factory and a CombineTransformLambda wrapping the transform to combine. The collector is set
 * only by create, so running invokeSuspend on an instance not made through create fails on the
 * non-null assertion.
 */
package app.ui

internal class FlowSourceLambda(
    private val sources: Array<CollectableFlow>,
    private val transform: Function3,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion), BinaryFunction {
    private var collector: Handler? = null

    override fun invokeSuspend(result: Any?): Any? {
        combine(
            collector!!,
            sources,
            ContinuationFactory2.arrayFactory(),
            CombineTransformLambda(transform, null),
            this
        )
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = FlowSourceLambda(sources, transform, completion as Continuation<Unit>)
        lambda.collector = value as Handler?
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as FlowSourceLambda).invokeSuspend(Unit)
    }
}
