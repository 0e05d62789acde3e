/*
 * Callback that ignores the drag event and passes its controller to ContextHolder8.update.
 */
package app.ui

internal class ControllerLambda(
    private val controller: ContextHolder8,
) : LambdaBase<Unit>(1), SingleArgFunction<DragEventWrapper, Unit> {
    override fun invoke(event: DragEventWrapper) {
        ContextHolder8.update(controller)
    }
}
