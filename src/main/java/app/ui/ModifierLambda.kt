/*
 * Captures every argument of a ComposeController.layout call and replays them when invoked as a
 * two-argument composable lambda, passing the supplied composer through.
 */
package app.ui

class ModifierLambda(
    @JvmField val composeController: ComposeController,
    @JvmField val titleVisible: Boolean,
    @JvmField val safeArgs: ValueProducer<Unit>,
    @JvmField val modifier: Modifier,
    @JvmField val baseBuilderModifier: AnimationState3,
    @JvmField val zipModel: Boolean,
    @JvmField val actionModeCollapsedHeightPx: Boolean,
    @JvmField val arrangement: ArrangementSpec,
    @JvmField val backStackDelayMs: Long,
    @JvmField val actionBarCollapseEnterAnim: Float,
    @JvmField val actionBarCollapseExitAnim: Float,
    @JvmField val borderStroke: BorderStroke2,
    @JvmField val groundContent: ThreeArgFunction<WeightScope, Composer, Int, Unit>?,
    @JvmField val channelBlock: Int,
    @JvmField val sectionContent: Int,
    @JvmField val optionalMacroInt: Int
) : LambdaBase(2), TwoArgFunction<Composer, Int, Unit> {


    override fun invoke(composer: Composer, i: Int) {
        // The incoming Int is not used. channelBlock has its lowest bit set before
        // FlagUtils2.mask, sectionContent is masked unchanged, and optionalMacroInt is passed as
        // is. For example, a channelBlock of 4 becomes 5 before masking.
        composeController.layout(
            titleVisible, safeArgs, modifier, baseBuilderModifier, zipModel, actionModeCollapsedHeightPx, arrangement, backStackDelayMs, actionBarCollapseEnterAnim, actionBarCollapseExitAnim, borderStroke, groundContent, composer, FlagUtils2.mask(channelBlock or 1), FlagUtils2.mask(sectionContent), optionalMacroInt)
    }
}
