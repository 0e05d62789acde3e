/*
 * Calls Surface.render again with the captured content, modifier, flags, colours, padding, shapes
 * and block, together with the composer it is given.
 */
package app.ui

class RenderLambda6(
    private val content: ValueProducer<Unit>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val colors: ArrangementSpec,
    private val padding: LongQuad,
    private val shapes: ChunkSource,
    private val block: BinaryFunction2<Composer, Int, Unit>,
    private val changed: Int,
    private val changedFlags: Int
) : BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        Surface.render(
            this.content,
            this.modifier,
            this.enabled,
            this.colors,
            this.padding,
            this.shapes,
            this.block,
            composer,
            FlagUtils2.updateChanged(this.changed or 1),
            changedFlags
        )
    }
}
