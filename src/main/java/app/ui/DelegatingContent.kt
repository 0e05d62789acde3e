/*
 * Re-runs ButtonPadding.styled with every captured argument and the caller's composer. The low bit
 * of changedFlags is forced on before the flags pass through ChangedFlags.update, while bitMask
 * passes unchanged; for example, changedFlags 6 becomes 7.
 */
package app.ui

class DelegatingContent(
    @JvmField val onClick: () -> Unit,
    @JvmField val modifier: Modifier3,
    @JvmField val enabled: Boolean,
    @JvmField val shape: ShapeSpec,
    @JvmField val colors: ColorSpec,
    @JvmField val elevation: ElevationSpec,
    @JvmField val border: BorderSpec,
    @JvmField val content: (UiComposer, Int) -> Unit,
    @JvmField val changedFlags: Int,
    @JvmField val bitMask: Int
) : (UiComposer, Int) -> Unit {

    override fun invoke(p1: UiComposer, p2: Int) {
        ButtonPadding.styled(
            onClick,
            modifier,
            enabled,
            shape,
            colors,
            elevation,
            border,
            content,
            p1,
            ChangedFlags.update(changedFlags or 1),
            bitMask
        )
    }
}
