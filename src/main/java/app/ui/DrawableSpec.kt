/*
 * Holds drawable resource ids, an optional variant id and a Resources predicate; instances come
 * only from the companion factories, which all delegate to one shared ResourceSpecFactory.
 */
package app.ui

import android.content.res.Resources

class DrawableSpec private constructor(
    private val primaryResId: Int,
    private val alternateResId: Int,
    private val variantResId: Int,
    private val resourcePredicate: SingleArgFunction<Resources, Boolean>
) {
    /**
     * True selects alternateResId and false selects primaryResId; variantResId plays no part here.
     */
    fun resolve(isLightTheme: Boolean): Int = if (isLightTheme) alternateResId else primaryResId

    fun variant(): Int = variantResId

    /**
     * A variantResId of 0 yields 0 whatever useVariant is; otherwise the choice matches resolve,
     * e.g. useVariant true returns alternateResId.
     */
    fun resolveVariant(useVariant: Boolean): Int = when {
        variantResId == 0 -> 0
        useVariant -> alternateResId
        else -> primaryResId
    }

    fun alternate(): Int = alternateResId

    fun predicate(): SingleArgFunction<Resources, Boolean> = resourcePredicate

    companion object {
        private val factory = ResourceSpecFactory(null)

        @JvmStatic
        fun ofVariant(resId: Int, variant: Int): DrawableSpec = factory.ofVariant(resId, variant)

        @JvmStatic
        fun single(resId: Int): DrawableSpec = factory.single(resId)

        @JvmStatic
        fun themed(darkResId: Int, lightResId: Int): DrawableSpec = factory.themed(darkResId, lightResId)

        @JvmStatic
        fun ofPredicate(
            defaultResId: Int,
            alternateResId: Int,
            predicate: SingleArgFunction<in Resources, Boolean>
        ): DrawableSpec = factory.ofPredicate(defaultResId, alternateResId, predicate)
    }
}
