/*
 * Adapts a KeySet2 to FontFamilyResolver by passing the font's KeyTable key, weight and style to
 * it and returning the resolved value.
 */
package app.ui

class TypefaceResolverImpl(@JvmField val resolver: KeySet2) : FontFamilyResolver {

    @Deprecated(
        message = "Replaced by FontFamily.Resolver, this method should not be called",
        replaceWith = ReplaceWith(expression = "FontFamily.Resolver.resolve(font, )")
    )
    override fun resolve(font: Element5): Any? {
        return resolver.resolve(
            KeyTable.resolve(font),
            font.weight(), font.style()
        ).value
    }

    companion object {

        val defaultResolver: Constants12 = Constants12()

        /**
         * Shared by every instance through the companion; nothing in this class reads or writes
         * it.
         */
        var typefaceCache: MutableMap<KeySet2, FontFamilyResolver> = mutableMapOf()

    }
}
