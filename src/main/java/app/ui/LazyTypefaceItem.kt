/*
 * Describes a font whose Typeface a subclass builds on first request and then caches. setTypeface
 * can replace the cached value, and measure reports the style passed to the constructor.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface

internal abstract class LazyTypefaceItem(
    override val weight: FontWeight,
    private val style: Int,
    variationSettings: FontVariation.Settings
) : AndroidFont(
    LoadingMode.Zero,
    FallbackFontLoader,
    variationSettings,
    null
) {

    constructor(
        weight: FontWeight,
        style: Int,
        variationSettings: FontVariation.Settings,
        isGoogleFont: FontOrigin?
    ) : this(weight, style, variationSettings)

    private var typeface: Typeface? = null

    private var loaded = false

    override fun measure(): Int = style

    abstract fun familyName(): String

    abstract fun createTypeface(context: Context): Typeface?

    fun getTypeface(context: Context): Typeface? {
        // Once loaded is set, a null result is kept. A failed createTypeface is therefore not
        // retried, and a later setTypeface(null) stays null.
        if (!loaded && typeface == null) {
            typeface = createTypeface(context)
        }
        loaded = true
        return typeface
    }

    internal fun cachedTypeface() = typeface

    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
