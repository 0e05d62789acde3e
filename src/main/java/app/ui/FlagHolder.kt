/*
 * Looks up a class by a name rebuilt from a salt, reads a public static field whose name is
 * rebuilt code point by code point, and keeps the value only if it is a positive Int.
 */
package app.ui

object FlagHolder {
    /** Positive Int constant read by reflection, or null if absent or not positive. */
    @JvmField
    val Default: Int?

    init {
        val salt = LookupSalt.current()
        val className = NameCipher.unwrap("", (salt xor 0x2bdc).toShort())
        var resolved: Int? = null
        // A failed class lookup is swallowed, so a missing class leaves Default null.
        val holder: Class<*>? = try {
            Class.forName(className)
        } catch (e: Throwable) {
            null
        }
        if (holder != null) {
            val key = (FieldSalt.current() xor 0xfffff838.toInt()).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = GlyphCodec.forCodePoint(codePoint)
                // Each code point's codec index is lowered by the key xor its position, then
                // mapped back to a code point.
                codePoints[count] = codec.fromIndex(codec.toIndex(codePoint) - (key.toInt() xor count))
                count++
            }
            val fieldName = String(codePoints, 0, count)
            // A missing field, a non-static access or a non-Int value all give null here.
            resolved = try {
                holder.getField(fieldName).get(null) as? Int
            } catch (e: Throwable) {
                null
            }
        }
        Default = if (resolved != null && resolved > 0) resolved else null
    }
}
