package app.ui

class RenderLambda9(val options: Modifier,
    val modifier: WindowFlags,
    val measurer: DrawParams,
    val changed: Int) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = ActionDispatcher4.run(
        options,
        modifier,
        measurer,
        composer,
        FlagUtils2.changedFlags(this@RenderLambda9.changed or 1)
    )
}
