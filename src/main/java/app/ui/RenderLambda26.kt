package app.ui

/**
 * Lambda that calls [Launcher.RenderWithController] with the captured
 * arguments and the composer it is invoked with. The stored flags are
 * passed with bit 0 set; the `changed` argument is not used.
 */
internal class RenderLambda26(
    val header: (Composer, Int) -> Unit,
    val overlay: FormatConfig,
    val footer: Long,
    val content: (Composer, Int) -> Unit,
    val modifier: (Composer, Int) -> Unit,
    val overlayState: (Composer, Int) -> Unit,
    val overlayContent: Long,
    val fallbackContent: Long,
    val keyboardOptions: Float,
    val keyboardActions: Density2,
    val onSubmit: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Every call passes the same captured values; only the composer differs between invocations.
     */
    override fun invoke(composer0: Composer, changed: Int) {
        // For example, onSubmit 4 reaches changedFlags as 5, and 5 stays 5.
        Launcher.RenderWithController(
            header,
            overlay,
            footer,
            content,
            modifier,
            overlayState,
            overlayContent,
            fallbackContent,
            keyboardOptions,
            keyboardActions,
            composer0,
            changedFlags(onSubmit or 1)
        )
    }
}
