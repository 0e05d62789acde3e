/*
 * Computes flag once, when the object is first initialized: it decodes a class name, loads that
 * class by reflection, rebuilds a field name one code point at a time, and reads that public
 * static field as an Int. A missing class, a missing field, a non-Int value or any thrown error
 * all yield null.
 */
package app.ui

/** Reads a positive int static field of a class named by an encoded string; null when absent. */
internal object FlagReader2 {
    val flag: Int? = run {
        val className = StringDecoder4.decryptString("", (SeedSource2.value() xor 0xffff914c.toInt()).toShort())
        val c = try {
            Class.forName(className)
        } catch (e: Throwable) {
            null
        }
        val v: Int? = if (c == null) {
            null
        } else {
            val s1 = (SeedSource.value() xor 0x183a).inv().toShort()
            val s2 = (SeedSource.value() xor 0xffffff09.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var i = 0
            while (reader.hasMore()) {
                val code = reader.nextCode()
                val mapper = CharMapper.forCode(code)
                // Each code point is offset by both seeds plus its index before being mapped back.
                codes[i] = mapper.fromCode(s1 + i + mapper.toCode(code) + s2)
                i++
            }
            val fieldName = String(codes, 0, i)
            try {
                val field = c.getField(fieldName)
                field.get(null) as? Int
            } catch (e: Throwable) {
                null
            }
        }
        // Zero and negative values are treated the same as absent.
        if (v != null && v > 0) v else null
    }
}
