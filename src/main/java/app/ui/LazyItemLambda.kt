/*
 * A two-argument composable callback that forwards its captured enabled flag, content, modifier,
 * animation, arrangement, colour, elevations, border and item block to the controller's render
 * call, together with the Composer.
 */
package app.ui

class LazyItemLambda(
    private val repository: ComposeController,
    private val enabled: Boolean,
    private val content: ValueProducer<Unit>,
    private val modifier: Modifier,
    private val animationState: AnimationState3,
    private val reverse: Boolean,
    private val arrangement: ArrangementSpec,
    private val colorValue: Long,
    private val elevation: Float,
    private val tonalElevation: Float,
    private val style: BorderStroke2,
    private val itemBlock: Function3<ColumnScope, Composer, Int, Unit>,
    private val width: Int,
    private val height: Int,
    private val flags: Int
) : LambdaBase<Unit>(2), BinaryFunction2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }

    fun render(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. width, with its lowest bit forced on (4 becomes
        // 5), and height each go through FlagUtils2.changed, while flags is passed on unchanged.
        repository.render(
            enabled, content, modifier, animationState, reverse, arrangement,
            colorValue, elevation, tonalElevation, style, itemBlock, composer,
            FlagUtils2.changed(width or 1),
            FlagUtils2.changed(height),
            flags
        )
    }
}
