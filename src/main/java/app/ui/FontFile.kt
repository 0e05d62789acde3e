/*
 * Font backed by a file. Weight, style and variation are kept by the base class. The typeface is
 * loaded from the file through ImeAction.INSTANCE.createFromFile with the variation settings, and
 * one typeface is cached at construction. The defaults constructor swaps in the default weight or
 * style when the matching mask bit is set. toString builds a description from a decoded prefix,
 * the file, the weight and the style.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import java.io.File

@CompiledInfo
class FontFile : LazyTypefaceItem {
    @JvmField
    var name: String? = null

    @JvmField
    val file: File?

    constructor(
        file: File?,
        weight: FontWeight?,
        style: Int,
        variation: FontVariation?,
        marker: DefaultConstructorMarker?
    ) : this(file, weight, style, variation)

    override fun toString(): String {
        // Each prefix character is mapped with a key-table entry mixed with shift + shift + index
        // * step, so the offset depends on the character's position.
        val shift = (StringSeed.value() xor 0xffff8b23.toInt()).toShort()
        val step = (StringSeed.value() xor 0xffffe1c4.toInt()).toShort()
        val codePoints = IntArray("".length)
        val iterator = CodePointIterator("")
        var index = 0
        while (iterator.hasNext()) {
            val codePoint = iterator.nextCodePoint()
            val mapper = CodePointMapper.forCodePoint(codePoint)
            val value = mapper.toValue(codePoint)
            codePoints[index] = mapper.fromValue(
                (KeyTable.KEYS[index % KeyTable.KEYS.size].toInt() xor (shift + shift + index * step)) + value
            )
            index++
        }
        val prefix = String(codePoints, 0, index)
        return StringBuilder(prefix).append(file)
            .append(KeyTable.decode("", (StringSalt.value() xor 0xfffff96b.toInt()).toShort()))
            .append(getWeight())
            .append(CryptoUtil.decode("", (StringMask.value() xor 0x18ae).toShort()))
            .append(FontStyle.describe(getStyle())).append(')').toString()
    }

    override fun loadTypeface(context: Context?): Typeface? {
        return ImeAction.INSTANCE.createFromFile(file, context, getVariationSettings())
    }

    override fun fileHandle(): String? {
        return name
    }

    fun fileSuffix(): File? {
        return file
    }

    /**
     * Mask bit 2 selects the default weight and bit 4 the default style; variation is passed
     * through. Example: mask 6 replaces both, mask 2 only the weight.
     */
    constructor(
        file: File?,
        weight: FontWeight?,
        style: Int,
        variation: FontVariation?,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(
        file,
        if ((mask and 2) != 0) FontWeight.DEFAULTS.getDefault() else weight,
        if ((mask and 4) != 0) FontStyle.DEFAULTS.getDefault() else style,
        variation,
        null
    )

    /**
     * The file is stored before loadTypeface runs because loading reads it; this first load passes
     * a null context.
     */
    constructor(file: File?, weight: FontWeight?, style: Int, variation: FontVariation?) :
        super(weight, style, variation, null) {
        this.file = file
        cacheTypeface(loadTypeface(null))
    }

    companion object {
        const val STABLE = 0
    }
}
