/*
 * Invoking this callable resets the clip path, then unregisters the task source.
 */
package app.ui

internal class CancelAction3(
    val taskSource: TaskSource,
    val iconClipPath: IconClipPath,
) : LambdaBase(0), ValueProducer {
    override fun invoke(): Any? {
        cancel()
        // Returns Unit because invoke must yield a value.
        return Unit
    }

    fun cancel() {
        iconClipPath.reset()
        ScanConstants.unregister(taskSource)
    }
}
