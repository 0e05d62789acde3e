/*
 * Four-argument callback that ignores its arguments and does nothing.
 */
package app.ui

internal object NoOpInvoker2 : (Boolean, Any, Any, Any) -> Unit {
    override fun invoke(p1: Boolean, p2: Any, p3: Any, p4: Any) {
    }
}
