/*
 * A suspending body on a FlowSource receiver that passes source, wrapped in InvokeLambda2, to
 * CoroutineUtils2.awaitEvents and then completes with Unit. Calling invoke builds a fresh instance
 * through create, which stores the receiver, and runs invokeSuspend on it. The label field records
 * whether this run is the first entry or a resume.
 */
package app.ui

class SuspendLambda7(
    @JvmField val source: ValueProducer<Unit>,
completion: Continuation2<Any?>?
                                  ) : SuspendLambdaBase2(2, completion), Function2<FlowSource, Continuation2<Unit>, Any?> {

        @JvmField
        var label: Int = 0

        @JvmField
        var receiver: Any? = null

        /**
         * Each call builds a new instance, so label and receiver are never shared between runs.
         */
        override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<Unit> {
                val lambda = SuspendLambda7(
                        source, completion as Continuation2<Any?>?
                                            )
                lambda.receiver = value
                return lambda as Continuation2<Unit>
            }

        override fun invokeSuspend(result: Any?): Any? {
                val suspended = CoroutineSuspension.coroutineSuspended()
                // label 0: first run; label 1: resumed after the call below suspended
                when (label) {
                    0 -> {
                            ResultKt.throwOnFailure(result)
                            val scope = receiver as FlowSource
                            val lambda = InvokeLambda2(source)
                            // The label is set before the call, so a resume after suspension
                            // enters branch 1.
                            label = 1
                            // Passing this as the continuation makes a suspended call resume in
                            // invokeSuspend.
                            if (CoroutineUtils2.awaitEvents(scope, null, null, null, lambda, this, 7, null) === suspended) {
                                return suspended
                            }
                        }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> throw IllegalStateException("")
                }
                return Unit
            }

        /**
         * On the first run, the Unit argument only goes through throwOnFailure.
         */
        override operator fun invoke(receiver: FlowSource, completion: Continuation2<Unit>): Any? = (create(
                receiver, completion
                                                                                                  ) as SuspendLambda7).
            invokeSuspend(Unit)
    }
