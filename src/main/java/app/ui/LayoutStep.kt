package app.ui

class LayoutStep(
    val composable: Lambda0<UnitValue>,
    val modifier: Modifier, val fill: Boolean, val layoutParams: Modifier2,
    val alignment: Modifier3, val axis: WeightScope, val spacing: Flag?,
    val arrangement: CaptureTarget?, val content: Lambda3<ColumnScope, Composer, Int, UnitValue>,
    val startIndex: Int, val endIndex: Int
) : Lambda2<Any?, Any?, Any?>, LambdaBase<Any?>(2) {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return UnitValue
    }

    fun invoke(composer: Composer, index0: Int) {
        FocusRenderHelper.render(
            composable, modifier, fill, layoutParams, alignment, axis, spacing, arrangement, content,
            composer, FlagUtils2.or(startIndex or 1), endIndex
        )
    }
}
