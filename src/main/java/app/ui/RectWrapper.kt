/*
 * Wraps a Bounds3 and exposes it as an android.graphics.Rect, which is computed again on each read
 * of rect. Equality and hashCode depend only on bounds, and equals also requires the exact same
 * runtime class. toString joins a decoded prefix, the rect and a decoded suffix.
 */
package app.ui

import android.graphics.Rect

/**
 * Wraps a [Bounds3]; [rect] builds a [Rect] from it.
 */
class RectWrapper(val bounds: Bounds3)  {

    /**
     * The Rect constructor converts through Bounds3, so wrappers from either constructor compare
     * by bounds alone.
     */
    constructor(rect: Rect): this(bounds = Bounds3(rect = rect))

    val rect: Rect
        get() = bounds.toRect()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || RectWrapper::class.java != other::class.java) {
            return false
        }
        other as RectWrapper
        return bounds == other.bounds
    }

    override fun hashCode(): Int = bounds.hashCode()

    override fun toString(): String {
        val key = (SeedGenerator.seedA().toInt().xor(0xd8be)).toShort()
        val step = (SeedGenerator.seedA().toInt().xor(0xfd67)).toShort()
        val prefixCodePoints = IntArray("".length)
        var prefixLength = 0
        val prefixCursor =  StringCursor("")
        while (true) {
            if (!prefixCursor.hasNext()) break
            val codePoint = prefixCursor.nextCodePoint()
            val decoder =  CharDecoder.forCodePoint(codePoint = codePoint)
            // The subtracted mask XORs a KeyTable entry, indexed modulo the table size so it
            // wraps, with index times step plus key.
            prefixCodePoints[prefixLength] = decoder.decodeCodePoint(codePoint = decoder.offsetOf(codePoint) - (KeyTable.keys[prefixLength % KeyTable.keys.size] xor (prefixLength * step + key)))
            prefixLength++
        }
        val prefix = String(prefixCodePoints, 0, prefixLength)
        val builderRef = StringBuilder(prefix).append(rect)
        val suffixKey = (PcgRandom.seedValue().toInt().xor(0xe62f)).toShort()
        val suffixCodePoints = IntArray("".length)
        var suffixLength = 0
        val suffixCursor =  StringCursor("")
        while (true) {
            if (!suffixCursor.hasNext()) break
            val codePoint = suffixCursor.nextCodePoint()
            val decoder =  CharDecoder.forCodePoint(codePoint = codePoint)
            // suffixKey is added three times, plus the index and the decoder's offset.
            suffixCodePoints[suffixLength] = decoder.decodeCodePoint(codePoint = suffixKey.toInt() + suffixKey + suffixKey + suffixLength + decoder.offsetOf(codePoint))
            suffixLength++
        }
        return builderRef.append(String(suffixCodePoints, 0, suffixLength)).toString()
    }
}
