package app.ui

class ActionHandlers(
    private val onRetry: Function1<Int, Any?>,
    private val onFailure: Function1<Int, Any?>,
    private val onCancel: Function1<Int, ItemSpan>,
    private val block: Function4<app.ui.RemoteAction, Int, RenderContext, Int, Unit>,
) : app.ui.RenderDefaults {
    override fun getDefaultMap(): Function1<Int, Any?> = onFailure

    fun getOnRetryDefault(): Function4<app.ui.RemoteAction, Int, RenderContext, Int, Unit> = block

    override fun getOnRetry(): Function1<Int, Any?> = onRetry

    fun getOnFailure(): Function1<Int, ItemSpan> = onCancel
}
