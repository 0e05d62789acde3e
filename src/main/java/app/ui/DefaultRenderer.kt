/*
 * Renders by resetting the given state only; the scope, item and config are ignored.
 */
package app.ui

object DefaultRenderer : Modifier2Base() {
    override fun render(scope: RenderScope, item: RenderItem<*>, state: RenderState, staticConfig: RenderConfig) {
        state.reset()
    }
}
