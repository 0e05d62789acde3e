/*
 * When invoked, it resets layer first and then unregisters taskSource from ScanConstants.
 */
package app.ui

internal class SettleAction(
    private val taskSource: TaskSource,
    private val layer: IconClipPath
) : ValueProducer<Unit> {
    override fun invoke() {
        settle()
    }


    fun settle() {
        layer.reset()
        ScanConstants.unregister(taskSource)
    }
}
