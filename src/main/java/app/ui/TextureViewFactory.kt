/*
 * Creates a new TextureView for the given Context each time it is invoked.
 */
package app.ui

import android.content.Context
import android.view.TextureView

internal object TextureViewFactory : SingleArgFunction<Context, TextureView> {
    override fun invoke(context: Context): TextureView = TextureView(context)
}
