/*
 * A callback whose run cancels everything in the held scope.
 */
package app.ui

internal class ForwardingTask(private val scope: ScopeHolder) : Callback9 {
    override fun run() = scope.cancelAll()
}
