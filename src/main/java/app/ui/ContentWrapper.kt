/*
 * Renders the stored content with its saved flags plus bit 1, ignoring the flags passed to invoke.
 */
package app.ui

class ContentWrapper(
    val content: Compose,
    val changed: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        content.Render(composer, RecomposeFlags.updateChangedFlags(changed or 1))
    }
}
