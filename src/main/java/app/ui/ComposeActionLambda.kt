/*
 * Stores every argument for a Launcher call and replays them when invoked with a composer. The Int
 * argument of invoke is never used.
 */
package app.ui

internal class ComposeActionLambda (private val producer: ValueProducer<Unit>,
                                    private val block: BinaryFunction2<UiComposer, Int, Unit>,
                                    private val label: UiModifier,
                                    private val enabled: Boolean,
                                    private val content: BinaryFunction2<UiComposer, Int, Unit>,
                                    private val modifier: ArrangementSpec,
                                    private val style: ColorGroup,
                                    private val params: Spacing2,
                                    private val border: BorderStroke2,
                                    private val chunks: ChunkSource, private val flags: Int,
                                    private val otherFlags: Int
                                   ) : LambdaBase(2), BinaryFunction2<UiComposer, Int, Unit> {

    override fun invoke(p1: UiComposer, p2: Int) {
        // Bit 0 of flags is forced on before the value goes to FlagUtils2, so flags 4 becomes 5.
        // otherFlags passes through unchanged.
        Launcher(producer, block, label, enabled, content, modifier, style, params, border, chunks, p1,  FlagUtils2(flags or 1), otherFlags)

    }

}
