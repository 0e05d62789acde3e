/*
 * Does nothing for detached nodes; otherwise it requests focus with flagOf(1) and invalidates the
 * object that call returns.
 */
package app.ui

fun updateVisibility(node: Renderable2) {
    if (node.state.isAttached) {
        node.requestFocus(flagOf(1)).invalidate()
    }
}
