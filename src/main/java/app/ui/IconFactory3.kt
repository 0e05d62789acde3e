/*
 * Produces LabelType values. fromSpec writes four floats into a text label, and the other methods
 * return LabelType's predefined labels unchanged.
 */
package app.ui

class IconFactory3 {
    fun fromSpec(f: Float, f1: Float, f2: Float, f3: Float): LabelType {
        val o = LabelType.Zero
        // The prefix comes from DigestHelper.decodeA with two seeds, and f is appended directly
        // after it with no separator.
        val s = DigestHelper.decodeA("gzhpk1", (-11987 xor SeedGenerator.seedB()).toShort(), (-16778 xor SeedGenerator.seedB()).toShort())
        val builder = StringBuilder(s).append(f)
        val s1 = (-5728 xor SeedSource.next()).toShort()
        // decodes the separator placed between the values
        val codes = IntArray("_T".length)
        val cursor = StringCursor("_T")
        var i = 0
        while (cursor.hasNext()) {
            val code = cursor.nextCodePoint()
            val decoder = CharDecoder.forCodePoint(code)
            // Unlike the usual shift, this one is subtracted: each code point loses s1 plus its
            // position i.
            codes[i] = decoder.encode(decoder.decode(code) - (s1 + i))
            i++
        }
        val separator = String(codes, 0, i)
        // Example: with f=0.5, f1=1.0, f2=2.0 and f3=3.0, the text is the prefix, then 0.5,
        // separator, 1.0, separator, 2.0, separator, 3.0, then a closing parenthesis.
        val s3 = builder.append(separator).append(f1).append(separator).append(f2).append(separator).append(f3).append(')').toString()
        return LabelType(s3)
    }
    fun defaultLabel(): LabelType {
        return LabelType.defaultValue()
    }

    fun primaryLabel(): LabelType {
        return LabelType.primary()
    }

    fun secondaryLabel(): LabelType {
        return LabelType.secondary()
    }

    fun tertiaryLabel(): LabelType {
        return LabelType.tertiary()
    }

    fun accentLabel(): LabelType {
        return LabelType.accent()
    }

    fun mutedLabel(): LabelType {
        return LabelType.muted()
    }
}
