/*
 * Wraps an optional delegate render effect with an offset, and builds the platform RenderEffect
 * through RenderEffectFactory. Equality and hashing both use delegate and offset, so equal
 * wrappers hash alike.
 */
package app.ui

import android.graphics.RenderEffect

class OffsetRenderEffect(
    private val delegate: RenderEffectWrapper?,
    val offset: Offset,
) : RenderEffectWrapper() {
    override fun createRenderEffect(): RenderEffect {
        return RenderEffectFactory.createOffsetEffect(delegate, offset)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffsetRenderEffect) return false
        if (delegate != other.delegate) return false
        if (offset != other.offset) return false
        return true
    }

    override fun hashCode(): Int {
        // On a nullable receiver, Kotlin's hashCode returns 0 for null, so a missing delegate
        // still hashes.
        var result = delegate.hashCode()
        result = 31 * result + offset.hashCode()
        return result
    }

    override fun toString(): String {
        // The text is a decoded prefix, then the delegate, a decoded separator, the offset and a
        // closing parenthesis.
        val builder = StringBuilder(
            NameDecoder.decode("", (MixKey.value() xor 0x6fa5).toShort(), (MixKey.value() xor 0x4f46).toShort())
        ).append(delegate)
        val key = (OffsetKey.value() xor 0xffff8fd2.toInt()).toShort()
        val decoded = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CharCodec.forCodePoint(codePoint)
            decoded[n] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + n))
            n++
        }
        return builder.append(String(decoded, 0, n)).append(offset.toString()).append(')').toString()
    }
}
