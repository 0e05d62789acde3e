/*
 * Ends an RdsScope the same way on dispose and cancel, releasing a ManagedScope, otherwise
 * cancelling it with a new DefaultPlaceholder2.
 */
package app.ui

internal class WrapperDisposable(
    val scope: RdsScope,
) : ConsentListener {
    override fun onStart() {
    }

    override fun dispose() {
        if (scope is ManagedScope) {
            scope.release()
        } else {
            scope.cancelScope(DefaultPlaceholder2())
        }
    }

    override fun cancel() {
        if (scope is ManagedScope) {
            scope.release()
        } else {
            scope.cancelScope(DefaultPlaceholder2())
        }
    }
}
