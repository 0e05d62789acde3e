/*
 * Composable lambda that shows the text through Launcher2.show. The root modifier passed to it
 * carries an action callback built from that text. The callback is remembered in the composer, so
 * later recompositions with the same text reuse it.
 */
package app.ui

class ShowMessageLambda(private val text: String) : LambdaBase<Unit>(2), Function2<Composer , Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = showMessage(composer, changed)

    fun showMessage(composer: Composer, changed: Int) {
        Tracer.trace(composer, "")

        // Skips the whole body only when the low two bits of changed equal 2 and the composer
        // reports that it can skip.
        if ((changed and 3 == 2) && composer.hasSkipped()) {
            composer.skipToGroupEnd()
            return
        }

        if (Tracer.traceEnabled()) {
            Tracer.traceEvent(1377272806, changed, -1, "")
        }

        val currentText = text
        val modifier = ModifierRoot.Companion


        Tracer.markerStart(composer, -557901719, "")
        // The result of changed(currentText) is true when the text differs from the value recorded
        // at this slot in the last composition.
        val shouldUpdate = composer.changed(currentText)
        var currentValue = composer.rememberedValue()

        // Reuse the remembered callback unless the text changed.
        if (shouldUpdate || currentValue === Composer.Empty.value()) {
            currentValue = TextCallback(currentText)
            composer.updateRememberedValue(currentValue)
        }
        @Suppress("UNCHECKED_CAST")
        val callback = currentValue as Function1<Any?, Unit>
        Tracer.markerEnd(composer)

        // Only the text, the modifier and the composer carry real values here; the other arguments
        // are zero, false or null.
        Launcher2.show(
            currentText,
            ModifierExtensions.withAction(modifier, false, callback, 1, null),
            0L, 0L, null, null, null,
            0L, null, null, 0L, 0,
            false, 0, 0, null, null,
            composer, 0, 0, 131068)

        if (Tracer.traceEnabled()) {
            Tracer.traceEnd()
        }
    }
}
