/*
 * Holds the drawer arguments so the composer callback can replay them into render.
 */
package app.ui

class DrawerContent(
    private val content: Function2<Content?, Int, Unit>,
    private val context: Modifier,
    private val drawerState: DrawerState,
    private val sticky: Boolean,
    private val timeoutMillis: Long,
    private val scrim: Function2<Content?, Int, Unit>,
    private val flags: Int,
    private val defaultFlags: Int
) : LambdaBase<Unit>(2),
    Function2<Content?, Int, Unit> {
    override fun invoke(composer: Content?, changed: Int) {
        // Bit 1 is set on the stored flags before marker sees them (flags or 1, so 4 becomes 5);
        // defaultFlags is passed as stored.
        render(
            content,
            context,
            drawerState,
            sticky,
            timeoutMillis,
            scrim,
            composer,
            marker(flags or 1),
            defaultFlags
        )
    }
}
