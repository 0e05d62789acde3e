/*
 * Maps font family descriptors and Android Typefaces to FontSourceProvider or AppConstants values.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface

object TypefaceFactory3 {
    @Deprecated(
        message = "This API is deprecated with the introduction of async fonts which cannot resolve in this context. To preload fonts, use FontFamily.Resolver.",
        replaceWith = ReplaceWith("FontFamily.Resolver.preload(fontFamily, Font.AndroidResourceLoader(context))"),
    )
    /**
     * Picks the provider by the family's runtime type, checked in order; weights reach only
     * FontFamily2, and any unmatched type throws IllegalKindException.
     */
    fun createDefault(context: Context, family: AppConstants, weights: List<Pair4<FontWeight, FontStyle>>? = null): FontSourceProvider = when (family) {
        is FontProvider -> FontFamily2(family, context, weights)
        is NamedValue4 -> FontPreloader(family)
        is DefaultHolder -> DefaultFontSource()
        is KeyHolder3 -> family.resolve()
        else -> throw IllegalKindException()
    }

    fun typefaceHolder(typeface: Typeface): FontSourceProvider = TypefaceHolder(typeface)

    /**
     * Wraps the typeface in a TypefaceHolder and turns it into a family through FontFamilies.of.
     */
    fun typefaceResolver(typeface: Typeface): AppConstants = FontFamilies.of(typefaceHolder(typeface))
}
