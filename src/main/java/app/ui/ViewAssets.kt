package app.ui

import android.graphics.BitmapFactory
import android.widget.ImageView

/** Shows a packaged image (an asset by its name) on an ImageView; no name leaves the view as it is. */
object ViewAssets {
    @JvmStatic
    fun load(view: ImageView, asset: String?) {
        if (!asset.isNullOrEmpty()) {
            view.context.assets.open(asset).use { view.setImageBitmap(BitmapFactory.decodeStream(it)) }
        }
    }
}
