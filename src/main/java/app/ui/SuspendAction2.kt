/*
 * Runs a coroutine state machine that marks a VisibilityController as visible and then waits in a
 * cancellable suspension handed to VisibilityController.scope. invoke builds a fresh copy through
 * create and starts it, so each run keeps its own label. On the first pass the machine stores the
 * controller, sets label 1, sets visibilityState to true and passes the continuation to scope. If
 * the continuation has not completed yet, it returns the suspended marker. Resumption enters label
 * 1, where any failure is rethrown, and Unit is returned.
 */
package app.ui

class SuspendAction2(
   @JvmField val owner: VisibilityController,
   completion: Continuation<in SuspendAction2>
) : SuspendLambda(1, completion as Continuation<Any?>), Function1<Continuation<in Unit>, Any?> {
   @JvmField var label = 0
   @JvmField var savedOwner: Any? = null

   override fun invoke(p1: Continuation<in Unit>): Any? {
      // A new instance bound to p1 is made so this object's label and saved owner are not reused
      // between calls.
      return (this.create(p1) as SuspendAction2).invokeSuspend(Unit.INSTANCE)
   }

   override fun invokeSuspend(result: Any?): Any? {
      val suspended: Any? = CoroutineSuspension.coroutineSuspended()
      // Label 0 starts the call, label 1 resumes after it.
      when (this.label) {
         0 -> {
            ResultKt.throwOnFailure(result)
            val controller = this.owner
            this.savedOwner = controller
            // The label has to be 1 before scope is called, because resuming the intercepted
            // continuation re-enters invokeSuspend and must take the resume branch.
            this.label = 1
            // The continuation wraps this coroutine as intercepted with resume mode 1, and
            // initCancellability must run before it is handed out.
            val continuation = CancellableContinuationImpl(CoroutineStarters.intercept(this), 1)
            continuation.initCancellability()
            controller.visibilityState().set(PrimitiveBoxes.boxBoolean(true))
            VisibilityController.scope(controller, continuation)
            val outcome: Any? = continuation.getResult()
            if (outcome === CoroutineSuspension.coroutineSuspended()) {
               ContinuationsKt.probeCoroutineSuspended(this)
            }

            // The suspended marker tells the caller that the coroutine will be resumed later;
            // otherwise the result is already available and execution falls through to Unit.
            if (outcome === suspended) {
               return suspended
            }
         }
         1 -> {
            this.savedOwner as VisibilityController
            ResultKt.throwOnFailure(result)
         }
         else -> throw IllegalStateException(DigestHelper.describe("", (StringFormatter.slot() xor 0x5318).toShort(), (StringFormatter.slot() xor 0x5c51).toShort()))
      }

      return Unit.INSTANCE
   }

   override fun create(completion: Continuation<*>): Continuation<Unit> {
      return SuspendAction2(owner, completion as Continuation<in SuspendAction2>) as Continuation<Unit>
   }
}
