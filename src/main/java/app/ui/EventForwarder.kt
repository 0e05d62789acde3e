/*
 * Adapts a HandleHolder into a DrawScope callback that runs the holder's handle extension on each
 * scope it receives.
 */
package app.ui

private class EventForwarder(private val holder: HandleHolder) :
    Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) = with(holder) { drawScope.handle() }
}
