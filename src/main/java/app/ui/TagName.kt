/*
 * Wraps a tag string and exposes predefined instances whose strings are computed once, when the
 * companion object initializes, from table values combined with fixed constants. Some instances
 * use shared decoder helpers and others an inline per-code-point shift loop, each with its own key
 * arithmetic, so changing one instance's derivation leaves the others unaffected.
 */
package app.ui

class TagName(val tag: String) {
  companion object {
    const val ZERO = 0

    @JvmStatic
    val EMPTY: TagName = TagName(ConstantDecoder.decode("", (XorTable.value() xor 0xd61).toShort()))

    // Obfuscated literals decoded code point by code point.
    @JvmStatic
    val HEADER: TagName = run {
      val key = (KeyTable.value() xor 0xffff8b2d.toInt()).toShort()
      val step = (KeyTable.value() xor 0xffffe2ca.toInt()).toShort()
      val codePoints = IntArray("".length)
      val reader = CodePointReader("")
      var i = 0
      while (reader.hasNext()) {
        val cp = reader.next()
        val mapper = GlyphMapper.of(cp)
        // The shift for position i is (i times step) xor key, added to the mapper index, so each
        // position gets a different offset.
        codePoints[i] = mapper.fromIndex(((i * step) xor key.toInt()) + mapper.toIndex(cp))
        i++
      }
      TagName(String(codePoints, 0, i))
    }

    @JvmStatic
    val FOOTER: TagName = run {
      val key = (SeedTable.value() xor 0xfffff26b.toInt()).toShort()
      val offset = (SeedTable.value() xor 0xffffb1fc.toInt()).toShort()
      val codePoints = IntArray("".length)
      val reader = CodePointReader("")
      var i = 0
      while (reader.hasNext()) {
        val cp = reader.next()
        val mapper = GlyphMapper.of(cp)
        // Subtracts key plus position and then offset, so the shift rises by one with each
        // position.
        codePoints[i] = mapper.fromIndex(mapper.toIndex(cp) - (key + i) - offset)
        i++
      }
      TagName(String(codePoints, 0, i))
    }

    @JvmStatic
    val BODY: TagName = TagName(LabelDecoder.decode("", (SaltTable.value() xor 0xffffebda.toInt()).toShort()))

    @JvmStatic
    val LINK: TagName = TagName(StringDecoder.decodeAlternate("", (KeyTable.value() xor 0xffff8df3.toInt()).toShort()))

    @JvmStatic
    val IMAGE: TagName = TagName(
        SplitKeyDecoder.decode(
            "",
            (ShiftTable.value() xor 0x4cc).toShort(),
            (ShiftTable.value() xor 0x4b17).toShort()
        )
    )

    @JvmStatic
    val TABLE: TagName = run {
      val key = (KeyTable.value() xor 0xffff9a63.toInt()).toShort()
      val offset = (KeyTable.value() xor 0xfffff6c3.toInt()).toShort()
      val codePoints = IntArray("".length)
      val reader = CodePointReader("")
      var i = 0
      while (reader.hasNext()) {
        val cp = reader.next()
        val mapper = GlyphMapper.of(cp)
        // Same key-plus-position shift as FOOTER, but offset is added back rather than subtracted.
        codePoints[i] = mapper.fromIndex(mapper.toIndex(cp) - (key + i) + offset)
        i++
      }
      TagName(String(codePoints, 0, i))
    }

    @JvmStatic
    val SPAN: TagName = TagName(StringDecoder.decode("", (OffsetTable.value() xor 0xffffbeda.toInt()).toShort()))
  }
}
