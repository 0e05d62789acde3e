package app.ui

class ContentBuilder(
    private val block: ValueProvider3<(LambdaStateScope) -> Unit>
) : () -> LambdaState {
    override fun invoke(): LambdaState = LambdaState().also(block.value)
}
