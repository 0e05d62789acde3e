package app.ui

internal class ComposableLambda13(
    private val content: FlowLayoutScope.(ComposeContext, Int) -> Unit,
) : Function1<PageSlot, (ComposeContext, Int) -> Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(page: PageSlot): (ComposeContext, Int) -> Unit {
        return ComposableLambdas.instance(
            1850548683,
            true,
            ComposableContentHolder(page, content)
        ) as (ComposeContext, Int) -> Unit
    }
}
