/*
 * Reads the controller's state once and launches three coroutines in the given scope that share
 * that state, the source and one connection task.
 */
package app.ui

@Marker4
internal class StartCoroutine(private val controller: ContextHolder8, private val source: FlowSource) {
    suspend fun run(scope: CoroutineScope3) {
        val startEvent = controller.state()
        // The second and third coroutines share this single EnsureConnectedTask.
        val ensure = EnsureConnectedTask(startEvent, controller)
        scope.launch(start = CoroutineStartMode.DEFAULT, block = SaveSuspendLambda(startEvent, source, null))
        scope.launch(start = CoroutineStartMode.DEFAULT, block = CollectContinuation2(controller, startEvent, source, ensure, null))
        scope.launch(start = CoroutineStartMode.DEFAULT, block = SuspendTask3(startEvent, source, ensure, null))
    }
}
