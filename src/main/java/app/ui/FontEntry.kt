/*
 * Builds a chain of entries linked through next. Each entry snapshots its provider's value once
 * and keeps the provider for later comparison. typeface assembles a string from seeded code
 * points, stores it on the snapshot through Objects2.setField, and returns the snapshot as a
 * Typeface.
 */
package app.ui

import android.graphics.Typeface

@Suppress("UNCHECKED_CAST")
class FontEntry(
    provider: ValueProvider3<out Any>,
    val next: FontEntry? = null
) {

    private val provider: ValueProvider3<Any>
    val value: Any?

    init {
        // The cast drops the out projection so the provider can be stored as ValueProvider3<Any>.
        // It is unchecked and does not test the value's type.
        this.provider = provider as ValueProvider3<Any>
        // This value is read only here and is not refreshed when the provider later changes.
        this.value = provider.value
    }

    fun isSame(): Boolean {
        if (provider.value === value) {
            val next = this.next
            if (next == null || !next.isSame()) {
                return false
            }
        }
        return true
    }

    fun getValueRaw(): Any? {
        return this.value
    }

    fun typeface(): Typeface {
        val value = value
        val obj = (SeedSource.seed() xor 0xffffb9b6.toInt()).toShort()
        val prefix = (SeedSource.seed() xor 0xffffeca4.toInt()).toShort()
        val message = ""
        val suffix = IntArray(message.length)
        var i3 = 0
        var cursor = StringCursor(message)
        var codePoint: Int
        while (cursor.hasNext()) {
            codePoint = cursor.nextCodePoint()
            val decoder = CharDecoder.of(codePoint)
            // Each output code point is the decoder applied to obj plus the running index plus the
            // code point's offset, minus prefix.
            val decodedCodePoint = decoder.decode(obj + i3 + decoder.offset(codePoint) - prefix)
            suffix[i3++] = decodedCodePoint
        }
        Objects2.setField(value, String(suffix, 0, i3))
        // Throws ClassCastException if the snapshot is not a Typeface.
        return value as Typeface
    }
}
