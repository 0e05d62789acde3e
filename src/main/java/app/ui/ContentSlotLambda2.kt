/*
 * Wraps captured content and styling values in a two-argument composable lambda that re-invokes
 * ChunkSource.draw with all of them. The composer and change flags are the only things supplied at
 * call time.
 */
package app.ui

import androidx.compose.runtime.Composer

class ContentSlotLambda2(val boxScope: ColumnScope, val content: (ColumnScope) -> Unit, val modifier: Modifier, val showSlot: Boolean, val isLink: Boolean, val backgroundColor: Alpha, val leading: Tracer, val highlight: SingletonHolder4, val transformColor: Boolean, val vectorColor: Int, val idleAlpha: ColorPalette, val onTap: (TapEvent) -> Unit, val onLongTap: ComposeCallback, val borderColor: ThumbState, val labelContent: ((Composer, Int) -> Unit, Composer, Int) -> Unit, val changed: Int, val changed1: Int, val changed2: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
      override fun invoke(composer: Composer, changed: Int) {
        // The invoke parameter changed is ignored and the three captured flag words are passed on
        // instead. The first word is ORed with 1 before FlagUtils2.update, so the re-run always
        // carries that low bit.
        ChunkSource.draw(boxScope, content, modifier, showSlot, isLink, backgroundColor, leading, highlight, transformColor, vectorColor, idleAlpha, onTap, onLongTap, borderColor, labelContent, composer, FlagUtils2.update(this.changed or 1), FlagUtils2.update(changed1), changed2)
    }
}
