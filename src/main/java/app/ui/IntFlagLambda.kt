package app.ui

class IntFlagLambda(
    val content: () -> Boolean,
    val intFlag : Int,
) : LambdaBase<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = render(composer, changed)

    fun render(composer: Composer, changed: Int) {
        ToggleScreenKt.ConfirmToggle(content, composer, Flag.flagValue(intFlag or 1))
    }
}
