/*
 * Returns false and launches nothing while previewHost is not ready; otherwise it starts
 * SuspendTask4 in scope and returns true.
 */
package app.ui

class LaunchIfReady(
    @JvmField val previewHost: PreviewHost,
    @JvmField val scope: TaskScope,
) : ValueProducer<Boolean> {
    override fun invoke(): Boolean {
        if (!previewHost.isReady) return false
        CoroutineLauncher.launch(scope, block = SuspendTask4(previewHost, null))
        return true
    }
}
