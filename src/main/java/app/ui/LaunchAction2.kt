/*
 * When invoked, launches a CollectJob over the captured source in the captured scope through
 * CoroutineLauncher.
 */
package app.ui

class LaunchAction2(val scopeRef: CoroutineScope3, val source: Context2) : Function0<Unit> {
    fun launch() {
        CoroutineLauncher.launch(scopeRef, null, null, CollectJob(source, null), 3, null)
    }

    @Override
    override fun invoke() {
        launch()
    }
}
