/*
 * Wraps an open file descriptor as a typeface item, passing its weight, style and optional
 * variation settings to the lazy base, which can rebuild it through createTypeface.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.os.ParcelFileDescriptor

class FileFontTypeface(
    val descriptor: ParcelFileDescriptor,
    weight: FontWeight = FontWeight.Companion.getNormal(),
    style: Int = FontStyle.Companion.normal,
    variation: FontVariation?
) : LazyTypefaceItem(weight, style, variation, null) {
    /**
     * Returned as-is by getCacheKey, and stays null until a caller assigns it.
     */
    @JvmField
    var cacheKey: String? = null

    /**
     * Builds the typeface eagerly with no context, so the descriptor must already be readable at
     * construction.
     */
    init {
        typeface = createTypeface(null)
    }

    override fun getCacheKey(): String? {
        return cacheKey
    }

    override fun createTypeface(context: Context?): Typeface {
        return TypefaceFileLoader.createFromFileDescriptor(
            descriptor,
            context,
            variationSettings
        )
    }

    /**
     * Joins decoded label fragments with the descriptor, the numeric weight and the style name,
     * closing with a parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(MaskDecoder.decode("", (MaskSeed.get() xor 0x25b7).toShort()))
            .append(descriptor)
            .append(OffsetDecoder.decode("", (OffsetSeed.get() xor 0xfffff69e.toInt()).toShort()))
            .append(weightValue)
            .append(
                DualKeyDecoder.decode(
                    "",
                    (ShiftSeed.get() xor 0xffff8067.toInt()).toShort(),
                    (ShiftSeed.get() xor 0xffffa6c7.toInt()).toShort()
                )
            )
            .append(FontStyle.toString(style))
            .append(')')
            .toString()
    }
}
