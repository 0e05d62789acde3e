/*
 * Disposes the wrapped insets fling controller when its dispose callback fires.
 */
package app.ui

class DisposableAdapter(
    val handle: InsetsFlingController
) : DisposeCallback {

    override fun onDispose() { this.handle.dispose() }
}
