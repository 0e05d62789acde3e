/*
 * Replays a ToggleLayout.setModifiers call using the modifier, content and flags it captured.
 */
package app.ui

class ToggleContentWrapper(
    @JvmField val modifier: Modifier,
    @JvmField val content: (Composer, Int) -> Unit,
    @JvmField val key: Int,
    @JvmField val changed: Int
) : LambdaBase(2), (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, flags: Int) {
        // Builds the changed value from the stored key with its lowest bit set.
        ToggleLayout.setModifiers(modifier, content, composer, ChangedFlags.update(key or 1), changed)
    }
}
