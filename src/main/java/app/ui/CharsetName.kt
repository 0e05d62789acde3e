/*
 * Holds a media type string split into type and subtype, plus a flat list of parameter name and
 * value pairs. resolveCharset decodes a parameter name, finds its value with lookupName and turns
 * it into a Charset, falling back to a caller-supplied default. Instances equal each other by
 * media type alone. The companion builds instances from a "type/subtype" string and decodes
 * several pattern sources once, at class initialisation.
 */
package app.ui

import java.nio.charset.Charset

/**
 * A media type with its type, subtype and parameter names and values.
 */
class CharsetName(
    val mediaType: String,
    val type: String,
    val subtype: String,
    private val aliases: Array<String>,
) {
    /**
     * Recomputed on each read with no default, so it is null whenever no usable charset parameter
     * exists.
     */
    val charset: Charset?
        get() = resolveCharset()

    fun resolveCharset(charset: Charset? = null): Charset? {
        // The parameter name is stored encoded and decoded at runtime.
        val key = (LookupSeed.value() xor 0xffff9c7c.toInt()).toShort()
        val decoded = IntArray("".length)
        val reader = CodePointReader("")
        var length = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            decoded[length] = codec.encode(codec.decode(codePoint) - (key.toInt() xor length))
            length++
        }
        // A missing parameter returns the caller's default at once.
        val canonical = lookupName(String(decoded, 0, length)) ?: return charset
        // IllegalArgumentException also covers illegal and unsupported charset names, so any bad
        // value falls back to the default.
        return try {
            Charset.forName(canonical)
        } catch (e: IllegalArgumentException) {
            charset
        }
    }

    /**
     * Aliases hold name and value pairs at even and odd indices; matching ignores case and the
     * first hit wins, e.g. ["charset", "utf-8"] gives "utf-8" for "CHARSET".
     */
    fun lookupName(name: String): String? {
        for (index in aliases.indices step 2) {
            if (aliases[index].equals(name, ignoreCase = true)) return aliases[index + 1]
        }
        return null
    }

    @Deprecated("moved to val", ReplaceWith("subtype"))
    fun legacySubtype(): String = subtype

    @Deprecated("moved to val", ReplaceWith("type"))
    fun legacyType(): String = type

    /**
     * Type, subtype and aliases are ignored, so instances with equal media types but different
     * parameters compare equal.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is CharsetName -> other.mediaType == mediaType
        else -> false
    }

    /**
     * Hashes the same field equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = mediaType.hashCode()

    override fun toString(): String = mediaType

    companion object {
        // The pattern sources are stored encoded and decoded at runtime.
        private val mainExpression: String = run {
            val key = (MaskSeed.value() xor 0x5ae3).toShort()
            val decoded = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // The mask key cycles by position, and the subtracted amount mixes it with the
                // base key plus the index.
                val mask = MaskCipher.keys[length % MaskCipher.keys.size]
                decoded[length] = codec.encode(codec.decode(codePoint) - (mask.toInt() xor (key + length)))
                length++
            }
            String(decoded, 0, length)
        }
        private val quotedExpression: String = PairCipher.decode(
            "",
            (ShiftSeed.value() xor -32345).toShort(),
            (ShiftSeed.value() xor -18949).toShort(),
        )
        /**
         * Compiled once here; an invalid decoded pattern would fail class initialisation.
         */
        private val mainRegex = Regex(
            TwinCipher.decode(
                "",
                (ShiftSeed.value() xor -15477).toShort(),
                (ShiftSeed.value() xor -27308).toShort(),
            )
        )
        private val extraRegex = Regex(MaskCipher.decode("", (OffsetSeed.value() xor 0x25af).toShort()))

        @JvmStatic
        fun of(canonicalName: String): CharsetName {
            // With limit 2, "text/plain" gives "text" and "plain", "a/b/c" gives "a" and "b/c",
            // and "text" alone leaves the subtype empty.
            val parts = canonicalName.split("/", limit = 2)
            return CharsetName(
                mediaType = canonicalName,
                type = parts[0],
                subtype = parts.getOrElse(1) { "" },
                aliases = emptyArray(),
            )
        }

        @JvmStatic
        fun ofLegacy(canonicalName: String): CharsetName = of(canonicalName)
    }
}
