/*
 * Wraps a toolbar call as a two-argument function: invoke casts its arguments to Composer and Int
 * and draws the toolbar from the captured fields.
 */
package app.ui

class ComposeContentLambda3(
    val label: RecordSource,
    val icon: WindowState,
    val subtitle: Label,
    val trailingAction: BinaryFunction2<Composer, Int, Unit>,
    val scrollOffset: Int,
    val contentKey: Int,
) : LambdaBase(2), BinaryFunction2<Any?, Any?, Unit> {
    override fun invoke(
        p0: Any?,
        p1: Any?,
    ) {
        drawToolbarContent(p0 as Composer, p1 as Int )
    }
    fun drawToolbarContent(
        composer : Composer,
        changed: Int,
    ) {
        // The incoming changed value is not used; the flags come from scrollOffset with bit 0
        // forced on, so 4 becomes 5 before ChangedFlags.update.
        ToolbarKt.drawToolbar(
            label,
            icon,
            subtitle,
            trailingAction,
            composer,
            ChangedFlags.update(scrollOffset or 1),
            contentKey,
        )
    }
}
