/*
 * Captures every slot, layout setting and flag mask of one content screen so it can be run later
 * as a composable callback taking a Composer and an int. invoke delegates to renderContent, which
 * passes all captured values and the given composer to ContentLayouts.render.
 */
package app.ui

class ContentRenderer8(
    private val modifier: Modifier3,
    private val topBarSlot: Function2<Composer, Int, Unit>,
    private val contentSlot: Function2<Composer, Int, Unit>,
    private val itemSlot: Function3<Modifier3, Composer, Int, Unit>,
    private val headerSlot: Function2<Composer, Int, Unit>,
    private val bottomBarSlot: Function2<Composer, Int, Unit>,
    private val fabSlot: Function2<Composer, Int, Unit>,
    private val snackbarSlot: Function2<Composer, Int, Unit>,
    private val extended: Boolean,
    private val elevation: Float,
    private val drawerSlot: Function2<Composer, Int, Unit>,
    private val footerSlot: Function2<Composer, Int, Unit>,
    private val density2: Density2,
    private val changed: Int,
    private val styleMask: Int
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        renderContent(composer, changedFlags)
    }

    fun renderContent(composer: Composer, changedFlags: Int) {
        // The stored changed mask gets its lowest bit set before both masks go through
        // FlagUtils2.updateChangedFlags, so render receives the adjusted values rather than the
        // raw constructor ones.
        ContentLayouts.render(
            modifier,
            topBarSlot,
            contentSlot,
            itemSlot,
            headerSlot,
            bottomBarSlot,
            fabSlot,
            snackbarSlot,
            extended,
            elevation,
            drawerSlot,
            footerSlot,
            density2,
            composer,
            FlagUtils2.updateChangedFlags(changed or 1),
            FlagUtils2.updateChangedFlags(styleMask)
        )
    }
}
