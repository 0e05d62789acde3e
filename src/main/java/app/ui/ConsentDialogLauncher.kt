/*
 * Captures the arguments for FocusRenderHelper.render and replays them whenever it is invoked with
 * a Composer.
 */
package app.ui

internal class ConsentDialogLauncher(
    private val content: kotlin.jvm.functions.Function0<Unit>,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val arrangement: ArrangementSpec,
    private val height: FocusRequesterModifier,
    private val elevation: FocusDirection2,
    private val shape: Callback,
    private val containerColor: kotlin.jvm.functions.Function3<ColumnScope, Composer, Int, Unit>,
    private val flags: Int,
    private val flags2: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // changed is ignored. The lowest bit of flags is forced on before Flag.set, and flags2 is
        // passed through untouched.
        FocusRenderHelper.render(content, modifier, enabled, arrangement, height, elevation, shape, containerColor, composer, Flag.set(flags or 1), flags2)
    }
}
