package app.ui

internal class SessionCoroutine2(
    private val handler: ProgressIndicator
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        // Turn the handler's state into a flow and collect it with the action
        val flow = ValueFlows.of(ProgressReader(handler))
        FlowCollection.collectEach(flow, AnimatedFloatAction(handler, null))
    }
}
