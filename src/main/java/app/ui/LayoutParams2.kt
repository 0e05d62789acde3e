/*
 * A stored composable lambda that calls SlotLayout.render with four content slots, a progress
 * provider, a style, background and content colors packed as Long, and the composer it is given.
 */
package app.ui

internal class LayoutParams2(
    private val modifier: Modifier,
    private val firstSlot: (Composer, Int) -> Unit,
    private val secondSlot: (Composer, Int) -> Unit,
    private val thirdSlot: (Composer, Int) -> Unit,
    private val fourthSlot: (Composer, Int) -> Unit,
    private val progress: () -> Float,
    private val style: LayoutStyle,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Bit 1 is forced into the stored flags before updateChangedFlags, so stored flags of
        // 0b100 become 0b101. The changed argument passed to invoke is not used.
        SlotLayout.render(
            modifier,
            firstSlot,
            secondSlot,
            thirdSlot,
            fourthSlot,
            progress,
            style,
            backgroundColor,
            contentColor,
            composer,
            RecomposeScopes.updateChangedFlags(changedFlags or 1)
        )
    }
}
