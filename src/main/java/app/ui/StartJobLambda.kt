/*
 * Each invocation launches a SuspendWorkerLambda2 with the given environment on the controller,
 * and the lambda always reports true.
 */
package app.ui

class StartJobLambda(
    val controller: Request2,
    val environment: JobEnvironment
) : ValueProducer<Boolean> {
    override fun invoke(): Boolean {
        CoroutineLauncher.launch(controller, block = SuspendWorkerLambda2(environment, null))
        return true
    }
}
