/*
 * Declares an abstract font that holds a loading strategy, a TypefaceLoader2 and a FontVariation,
 * and leaves fontStyle and fontWeight for subclasses to supply.
 */
package app.ui

abstract class AndroidFont(
    final override val loadingStrategy: Int,
    val typefaceLoader: TypefaceLoader2,
    val fontVariation: FontVariation,
) : Sized {

    @Deprecated(
        "Replaced with fontVariation constructor",
        ReplaceWith("AndroidFont(loadingStrategy, typefaceLoader, FontVariation.Settings())")
    )
    /**
     * Fills fontVariation with a FontVariation built with no arguments.
     */
    constructor(
        loadingStrategy: Int,
        typefaceLoader: TypefaceLoader2
    ) : this(loadingStrategy, typefaceLoader, FontVariation())

    abstract override fun fontStyle(): Int

    abstract override fun fontWeight(): FontWeight

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
