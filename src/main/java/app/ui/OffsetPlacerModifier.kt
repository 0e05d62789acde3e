/*
 * Supplies a modifier from within a Compose call. It reads registry entry 6 and keeps an
 * OffsetPlacer built from that entry's state in the composer's remembered slot, so the placer
 * survives recompositions. It then closes the replaceable group and returns the placer.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class OffsetPlacerModifier : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, value: Int): Modifier {
        if (app.ui.HashUtil.hashCheck(359872873, composer, composer, "")) {
            app.ui.Logger2.logMessage(359872873, value, -1, "")
        }
        val registered = ModifierRegistry.get(composer, 6)
        app.ui.Logger2.log(composer, -324648120, "")
        // The placer is rebuilt only when the registry changed or nothing was remembered yet
        val changed = composer.changed(registered)
        var existing = composer.rememberedValue()
        // Composer.Empty means nothing has been stored in this slot yet, as on the first
        // composition.
        if (changed || existing == Composer.Empty) {
            val state = registered.createState()
            existing = OffsetPlacer(state)
            composer.updateRememberedValue(existing)
        }
        val placer = existing as OffsetPlacer
        app.ui.Logger2.startGroup(composer)
        if (app.ui.Logger2.isTracing()) {
            app.ui.Logger2.endTracing()
        }
        // Closes the replaceable group; skipping it would leave the composer's groups unbalanced.
        composer.endReplaceableGroup()
        return placer
    }
}
