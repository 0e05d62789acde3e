/*
 * Captures every argument of one NavRailKt.LabelItem call as public fields and replays that call
 * whenever it is invoked with a Composer. This lets the same item be drawn again later with
 * identical inputs.
 */
package app.ui

/**
 * A lambda class that wraps calls to [NavRailKt.LabelItem] with parameters.
 */
class ContentLambda51(
    @JvmField val captureThisFrame: Boolean,
    @JvmField val onItemClick: Callback<UnitResult>,
    @JvmField val title: BinaryFunction2<in Composer, in Int, UnitResult>,
    @JvmField val modifier: LayoutModifier,
    @JvmField val useAbsoluteTimes: Boolean,
    @JvmField val subtitle: BinaryFunction2<in Composer, in Int, UnitResult>,
    @JvmField val optionButtons: BinaryFunction2<in Composer, in Int, UnitResult>,
    @JvmField val padding: Int,
    @JvmField val contentPadding: SpacingValues,
    @JvmField val item: Message,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
) : Lambda(2), BinaryFunction2<Composer, Int, UnitResult> {

    /**
     * Delegates to invokeContent and returns the shared UnitResult.INSTANCE, as the two-argument
     * function type requires.
     */
    override fun invoke(composer: Composer, flags: Int): UnitResult {
        invokeContent(composer, flags)
        return UnitResult.INSTANCE
    }

    fun invokeContent(composer: Composer, flags: Int) {
        // Only the first mask changes on replay. The lowest bit of changed is set before it goes
        // through FlagUtils2.updateChangedFlags, while changed1 is forwarded exactly as stored.
        NavRailKt.LabelItem(
            captureThisFrame,
            onItemClick,
            title,
            modifier,
            useAbsoluteTimes,
            subtitle,
            optionButtons,
            padding,
            contentPadding,
            item,
            composer,
            FlagUtils2.updateChangedFlags(changed or 1),
            changed1,
        )
    }
}
