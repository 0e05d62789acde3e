/*
 * Replays one draw call: when invoked with a composer, it forwards every captured argument to
 * ComposeTicketProviders.drawContent.
 */
package app.ui

internal class DrawCommand2(
    private val valueProvider: ValueState<Float>,
    private val drawScope: Modifier3,
    private val offset: Long,
    private val fraction: Float,
    private val color: Long,
    private val tileMode: Int,
    private val changed: Int,
    private val flagBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val localComposer = composer
        // The incoming changed argument is not used; the stored changed value, with its low bit
        // set, goes through updateChangedFlags instead.
        val updateChanged = FlagUtils2.updateChangedFlags(this.changed or 1)
        ComposeTicketProviders.drawContent(valueProvider, drawScope, offset, fraction, color, tileMode, localComposer, updateChanged, flagBits)
    }
}
