/*
 * A TextureView callback that ignores its argument and does nothing.
 */
package app.ui

import android.view.TextureView

object TextureViewConsumer : SingleArgFunction<TextureView, Unit> {
    override fun invoke(p1: TextureView) { }
}
