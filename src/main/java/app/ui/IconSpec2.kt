/*
 * Pairs a text with an optional size. The companion keeps three shared instances: Empty and Blank
 * are built from decoded text with no size, and Half comes from IconSpecDefaults.warmUp with 0.5.
 */
package app.ui

class IconSpec2(val text: String, val size: Float? = null)
{
	companion object {
		val Empty: IconSpec2 = IconSpec2(DigestHelper.unscramble("", (SeedSource2.next() xor 0xffffaeed.toInt()).toShort(), (SeedSource2.next() xor 0xffffb781.toInt()).toShort()), null)
		
		val Blank: IconSpec2 = run {
			val first = (SeedSource.next() xor 0xffffd48c.toInt()).toShort()
			val second = (SeedSource.next() xor 0xffff96fb.toInt()).toShort()
			// decodes the stored text one code point at a time
			val codes = IntArray("".length)
			val reader = CodePointReader("")
			var i = 0
			while (reader.hasNext()) {
				val c = reader.next()
				val codec = CharCodec.forCodePoint(c)
				// Each code point is lowered by the first key plus its index and then by the
				// second key, so position 3 drops by first + 3 + second.
				codes[i] = codec.encode(codec.decode(c) - (first + i) - second)
				i++
			}
			IconSpec2(String(codes, 0, i), null)
		}
		
		val Half: IconSpec2 = IconSpecDefaults.warmUp(0.5F)
	}
}
