/*
 * Holds a fixed set of arguments and, when invoked with a composer, forwards them all to
 * Launcher.ContinuousChannel together with the composer and two flag values.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal class CallbackInvoker2(val channel: Function0<Unit>, val retryable: Function2<UiComposer, Int, Unit>, val modifier: Modifier3, val retry: Boolean, val onCancel: Function2<UiComposer, Int, Unit>, val arrangement: ArrangementSpec, val job: ColorGroup, val stateDefault: Spacing2, val border: ChipBorder, val sink: ContentStyle, val flags: Int, val changed: Int) : Lambda<Unit>(2), Function2<UiComposer?, Int, Unit> {
    override fun invoke(context: UiComposer?, changed: Int) {
        val composer = context
        val modifier2 = modifier
        val retryable2 = retryable
        val retryable3 = retry
        val channel2 = onCancel
        val channel3 = arrangement
        val onCancel2 = job
        val onCancel3 = stateDefault
        val modifier3 = border
        val onCancel4 = sink
        // Forces the lowest bit on before passing flags through FlagUtils2.set, so flags 4 becomes
        // 5 and flags 5 stays 5.
        val restart = FlagUtils2.set(flags or 1)
        val restart2 = this.changed
        // The changed argument of invoke is not used; the captured changed value is forwarded
        // instead.
        Launcher.ContinuousChannel(channel, retryable2, modifier2, retryable3, channel2, channel3, onCancel2, onCancel3, modifier3, onCancel4, composer, restart, restart2)
    }
}
