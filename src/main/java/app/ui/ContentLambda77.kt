/*
 * Captures eleven values as a composable function object that, when invoked with a composer,
 * passes them along with the composer to ControlRenderer.drawFull.
 */
package app.ui

internal class ContentLambda77(
    private val enabled: Boolean,
    private val pivotFraction: ValueProducer<Unit>,
    private val modifier: Modifier,
    private val contentDescription: Boolean,
    private val onCheckedChange: BinaryFunction2<Composer, Int, Unit>,
    private val colors: BinaryFunction2<Composer, Int, Unit>,
    private val interactionSource: Long,
    private val elevation: Long,
    private val shape: ChunkSource,
    private val border: Int,
    private val shadow: Int
) : BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The invoke's changed argument is ignored; the stored border value, with its lowest bit
        // set, goes through FlagUtils2.updateChangedFlags instead, and shadow is passed unchanged.
        ControlRenderer.drawFull(
            enabled,
            pivotFraction,
            modifier,
            contentDescription,
            onCheckedChange,
            colors,
            interactionSource,
            elevation,
            shape,
            composer,
            FlagUtils2.updateChangedFlags(border or 1),
            shadow,
        )
    }
}
