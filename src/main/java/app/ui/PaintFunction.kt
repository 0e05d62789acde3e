/*
 * Captures every argument of a PaintRenderer.paint call as fields, so that call can be replayed
 * later as a (Composer, Int) function. Invoking it passes the given composer together with the
 * stored values.
 */
package app.ui

class PaintFunction(
    @JvmField val `sourceFlow`: PageSource<Float, Shape2>,
    @JvmField val `flow`: ComposeFunction2,
    @JvmField val `inputsA`: MutableValueHolder<BackEventCompat>,
    @JvmField val `inputsB`: MutableValueHolder<BackEventCompat>,
    @JvmField val `modifier`: Modifier,
    @JvmField val `content`: BinaryFunction2<Composer, Int, Unit>,
    @JvmField val arrangement: ArrangementSpec,
    @JvmField val colors: SearchBarColors,
    @JvmField val `spacingX`: Float,
    @JvmField val `spacingY`: Float,
    @JvmField val `textMetrics`: TextMetrics,
    @JvmField val `drawer`: Function3<WeightScope, Composer, Int, Unit>,
    @JvmField val `flagsA`: Int,
    @JvmField val `flagsB`: Int,
    @JvmField val `flagsC`: Int
) : BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int): Unit = draw(p1, p2)

    /**
     * Each call reuses the same stored arguments, so repeated invocations paint with identical
     * inputs apart from the composer.
     */
    fun `draw`(__composer: Composer?, __changed: Int): Unit {
        // flagsA has its lowest bit forced on before FlagUtils2.asFlag, so 4 becomes 5. flagsB is
        // converted unchanged, and flagsC is passed raw as __skipping.
        PaintRenderer.paint(
            `sourceFlow` = sourceFlow,
    `flow` = flow,
    `inputsA` = inputsA,
    `inputsB` = inputsB,
    `modifier` = modifier,
    `content` = content,
    arrangement = arrangement,
    colors = colors,
    `spacingX` = spacingX,
    `spacingY` = spacingY,
    `textMetrics` = textMetrics,
    `drawer` = drawer,
    `__composer` = __composer,
    `__changed` = FlagUtils2.asFlag(flagsA or 1), `__changedInner` = FlagUtils2.asFlag(flagsB), `__skipping` = flagsC
        )
    }
}
