/*
 * Supplies the default typeface adjusted to the requested weight, with the style synthesized from
 * NORMAL; the flags argument is ignored.
 */
package app.ui

import android.graphics.Typeface

@Deprecated(message = "This path for preloading fonts is not supported")
class FontPreloader : FontProvider {
    override val appConstants = AppConstants.EMPTY_MARKER.primary

    override fun typeface(weight: FontWeight, style: Int, flags: Int): Typeface? {
        return TypefaceFactory2.create(
            Typeface.DEFAULT,
            weight.value,
            FontStyle.synthesize(style, FontStyle.NORMAL)
        )
    }
}
