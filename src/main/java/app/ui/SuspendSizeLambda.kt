/*
 * A suspending step that reads start x and y from initialContentSize and an arc offset from
 * initialArcOffset through ActionDispatcher4, then passes them to animate together with the scope,
 * scale and alpha flag.
 */
package app.ui

class SuspendSizeLambda(
    private val sizeTransitionTimeHint: SizeScope,
    private val contentScale: Float,
    private val contentAlpha: Boolean,
    private val initialContentSize: MutableValueHolder<Offset>,
    private val initialArcOffset: MutableValueHolder<PackedInts>,
) {
    suspend fun invokeSuspend() {
        val startX = Offset.getX(ActionDispatcher4.startPosition(this.initialContentSize))
        val startY = Offset.getY(ActionDispatcher4.startPosition(this.initialContentSize))
        val arcOffset = ActionDispatcher4.sizeOf(this.initialArcOffset)
        ActionDispatcher4.animate(this.sizeTransitionTimeHint, startX, startY, this.contentScale, this.contentAlpha, arcOffset)
    }
}
