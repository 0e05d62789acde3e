package app.ui

internal class FocusContentLambda(
    val modifier: UiModifier,
    val arrangement: ArrangementSpec,
    val init: InitSpec,
    val content: DirectionSpec,
    val animationSpec: StrokeSpec,
    val block: (WeightScope, UiComposer, Int) -> Unit,
    val size: Int,
    val animationDurationMillis: Int,
) : LambdaBase(2), (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, value: Int) {
        FocusRenderHelper.render(modifier, arrangement, init, content, animationSpec, block, composer, Flags.of(size or 1), animationDurationMillis)
    }
}
