/*
 * Edits a shared string holder from interaction callbacks: label interactions append text, and the
 * empty marker clears the value or trims it.
 */
package app.ui

internal class InteractionCounter(
    val target: MutableValueHolder<String>
) : MotionEventDispatcher() {
    override fun onInteraction(
        interaction: Marker32,
        enabled: Boolean
    ) {
        // Disabled events leave the value unchanged.
        if (interaction == EmptyMarker32.marker && enabled) {
            target.value = ""
        }
    }

    override fun onInteractionChanged(
        interaction: Marker32,
        enabled: Boolean,
        handled: Boolean
    ) {
        when {
            interaction is IndexedLabel && enabled ->
                target.value += interaction.createCallableName
            // Drops one trailing character, so "ab" becomes "a"; an empty value stays empty.
            interaction == EmptyMarker32.marker && enabled ->
                target.value = target.value.dropLast(1)
        }
    }
}
