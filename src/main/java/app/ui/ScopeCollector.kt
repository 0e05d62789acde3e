/*
 * Suspend action that runs ScanStopTask with a lambda over the flow source and center. It passes
 * the suspension marker straight through and otherwise returns Unit.
 */
package app.ui

internal class ScopeCollector(
    private val center: Overlay2,
) : SuspendAction {

    override fun invoke(p1: FlowSource, p2: Continuation2<in Unit>): Any? {
        val lessonIndex = ScanStopTask.invoke(SuspendLambdaBase2(p1, center, null), p2)
        return if (lessonIndex == CoroutineSuspension.coroutineSuspended()) {
            lessonIndex
        } else {
            Unit
        }
    }
}
