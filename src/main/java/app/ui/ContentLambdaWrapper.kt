/*
 * Holds every argument of a ContentCard call and replays them when invoked with a composer, so the
 * card can be composed again later with the same inputs.
 */
package app.ui

internal class ContentLambdaWrapper(
    private val content: () -> Unit,
    private val modifier: Modifier3?,
    private val enabled: Boolean,
    private val arrangement: ArrangementSpec,
    private val cornerRadii: CornerRadii,
    private val edgeInsets: EdgeInsets5,
    private val borderStroke: BorderStroke2,
    private val density: Density2,
    private val chunk: ChunkSource,
    private val bindingHolder: Function3<BindingHolder, Composer, Int, Unit>,
    private val changed: Int,
    private val changed1: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // changed gets its lowest bit forced on before passing through ChangedFlags.update;
        // changed1 is passed as stored, and the composer comes from the invocation.
        ContentCard(
            content = content,
            modifier = modifier,
            enabled = enabled,
            arrangement = arrangement,
            cornerRadii = cornerRadii,
            edgeInsets = edgeInsets,
            borderStroke = borderStroke,
            density = density,
            chunk = chunk,
            bindingHolder = bindingHolder,
            composer = p1,
            changed = ChangedFlags.update(changed or 1),
            changed1 = changed1
        )
    }
}
