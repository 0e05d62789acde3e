/*
 * Wraps a fixed set of render arguments as a two-argument function, so that each time it is
 * invoked with a composer it repeats the same ComposableFlags.render call using those stored
 * values.
 */
package app.ui

import androidx.compose.runtime.Composer

internal class RenderContent(
    @JvmField val style: ContentStyle,
    @JvmField val content: Function2<Composer, Int, Unit>,
    @JvmField val overlay: Overlay2,
    @JvmField val key: ContentKey,
    @JvmField val visible: Boolean,
    @JvmField val skipping: Boolean,
    @JvmField val overrideContent: Function2<Composer, Int, Unit>,
    private val changed: Int,
    private val changed2: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        // The lowest bit of changed is set before it goes through updateChangedFlags, while
        // changed2 is passed on as it is.
        ComposableFlags.render(this.style, this.content, this.overlay, this.key, this.visible, this.skipping, this.overrideContent, composer, FlagUtils2.updateChangedFlags(changed or 1), this.changed2)
    }
}
