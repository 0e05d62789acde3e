/*
 * A coroutine body that collects source2 with a FlowCollector4 built from the current context,
 * block and threshold, and completes with Unit once collection ends. invoke makes a fresh instance
 * with create, then runs invokeSuspend from label 0.
 */
package app.ui

class SuspendingInvoker(
    @JvmField val source2: FlowSource,
    @JvmField val block: CollectorDelegate,
    @JvmField val threshold: SingleArgFunction<Offset?, Unit>,
    completion: Continuation2<SuspendingInvoker>?
) : SuspendLambdaBase2(2, completion), BinaryFunction2<Request2, Continuation2<Unit?>?, Any?> {

	// Resume point of the coroutine state machine.
	@JvmField
	var label: Int = 0

	override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<Unit?> {
		val invoker = SuspendingInvoker(this.source2, this.block, this.threshold, completion as Continuation2<SuspendingInvoker>?)
		return invoker as Continuation2<Unit?>
	}

	override fun invokeSuspend(o: Any?): Any? {
		var state = CoroutineSuspension.coroutineSuspended()
		var currentLabel = this.label
		when (currentLabel) {
		    0 -> {
		        ResultKt2.throwOnFailure(o)
		        val collector = FlowCollector4(this.getContext(), this.block, this.threshold, null)
		        // label moves to 1 before collect so that, if collect suspends, the resume only
		        // rethrows a failure and returns Unit.
		        this.label = 1
		        if (this.source2.collect(collector, this) === state) {
		            return state
		        }
		    }
		    // Any other label is an invalid resume and throws.
		    1 -> ResultKt2.throwOnFailure(o)
		    else -> throw IllegalStateException("")
		}
		return Unit
	}

	override fun invoke(scope: Request2, completion: Continuation2<Unit?>?): Any? {
		val invocation = this.create(scope, completion) as SuspendingInvoker
		return invocation.invokeSuspend(Unit)
	}

}
