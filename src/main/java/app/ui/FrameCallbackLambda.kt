/*
 * Handles an Offset callback by first running the holder's dismiss callback, if one is set. Then,
 * only while the holder is active, it calls cancelAll with the dismiss timeout on a scope that
 * ScopeResolver launches on the main dispatcher.
 */
package app.ui

class FrameCallbackLambda(private val holder: KeyEventJobs) : LambdaBase(1), Function1<Offset, Unit> {
    override fun invoke(context: Offset) { onFrame(context.packedValue) }

    private fun onFrame(time: Long) {
        KeyEventJobs.getOnDismiss(holder)?.invoke()
        if (holder.isActive) {
            val scope = ScopeResolver.launch(holder, DispatcherProvider.main())
            scope.cancelAll(DismissDefaults.scope.timeoutMs())
        }
    }
}
