/*
 * Composer callback that keeps its render inputs and forwards them to LayoutKt4.render, with bit 0
 * set in startOffset; the Int argument is ignored.
 */
package app.ui

class DrawLambda7(
    val taskSource: TaskSource,
    val drawerBlock: NullaryFunction<Unit>,
    val modifier: Modifier3,
    val brushDrawer: SingleArgFunction<DrawReceiver, Unit>,
    val startOffset: Int,
    val endOffset: Int,
) : LambdaBase(2), BinaryFunction2<UiComposer, Int, Unit> {
    override fun invoke(p1: UiComposer, p2: Int) {
        LayoutKt4.render(taskSource, drawerBlock, modifier, brushDrawer, p1, FlagUtils2.flag(startOffset or 1), endOffset)
    }

}
