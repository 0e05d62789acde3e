/*
 * Spring configuration holding three optional value sources. create builds a SpringValues node
 * from them, and update pushes each one onto an existing node in stiffness, easing, damping order.
 * applyTo writes a name and the three sources into the target's transition holder under keys
 * produced at run time, and toString assembles its text the same way. As a data class, its
 * equality covers all three sources.
 */
package app.ui

data class SpringSpec(val stiffness: ValueSource9<Float>?, val easing: ValueSource9<PackedInts>?, val dampingRatio: ValueSource9<Float>?) : AbstractKeyedHolder<SpringValues>() {
  companion object { const val FLAG = 0 }
  override fun create(): SpringValues = SpringValues(stiffness, easing, dampingRatio)
  override fun update(node: SpringValues) {
    node.setStiffness(stiffness)
    node.setEasing(easing)
    node.setDampingRatio(dampingRatio)
  }

  override fun applyTo(target: TransitionHolder2) {
    // Two seeds from SeedGenerator, each xored with a constant and narrowed to Short, offset the
    // name's code points.
    val s = (SeedGenerator.next() xor 0xFFFF9F64.toInt()).toShort()
    val s1 = (SeedGenerator.next() xor 0xFFFF8495.toInt()).toShort()
    val nameChars = IntArray("".length)
    val nameReader = CodePointReader("")
    var i = 0
    while (nameReader.hasNext()) {
      val cp = nameReader.nextCodePoint()
      val map = GlyphMap.forCodePoint(cp)
      // Each code point moves within its GlyphMap by s1 minus (s + i), so the shift changes with
      // position; fromIndex then maps the index back to a code point.
      nameChars[i] = map.fromIndex(map.toIndex(cp) - (s + i) + s1)
      i++
    }
    target.setName(String(nameChars, 0, i))
    target.transitionHolder().put(StringCrypt.decodeLegacy("", (RandomSource2.next() xor 0x6611).toShort()), stiffness)
    val easingProps = target.transitionHolder()
    val s2 = (SeedSource.next() xor 0xFFFF8E91.toInt()).toShort()
    val easingChars = IntArray("".length)
    val easingReader = CodePointReader("")
    var j = 0
    while (easingReader.hasNext()) {
      val cp = easingReader.nextCodePoint()
      val map = GlyphMap.forCodePoint(cp)
      // For the easing key, each index is shifted by s2 xor its position.
      easingChars[j] = map.fromIndex((s2.toInt() xor j) + map.toIndex(cp))
      j++
    }
    easingProps.put(String(easingChars, 0, j), easing)
    val dampingProps = target.transitionHolder()
    val s3 = (SeedSource.next() xor 0xFFFF9DFB.toInt()).toShort()
    val dampingChars = IntArray("".length)
    val dampingReader = CodePointReader("")
    var k = 0
    while (dampingReader.hasNext()) {
      val cp = dampingReader.nextCodePoint()
      val map = GlyphMap.forCodePoint(cp)
      // The damping key also subtracts a keyTable entry, cycling through the table by position,
      // xored with s3 + k.
      dampingChars[k] = map.fromIndex(map.toIndex(cp) - (StringCrypt.keyTable[k % StringCrypt.keyTable.size].toInt() xor (s3 + k)))
      k++
    }
    dampingProps.put(String(dampingChars, 0, k), dampingRatio)
  }

  override fun toString(): String {
    val k0 = 0x4CEE
    val k1 = 0x412
    val k2 = 0x2630
    val k3 = 0x588A
    val k4 = 0x1670
    val builder = StringBuilder(DualKeyCipher.decode("", (RandomSource2.next() xor k0).toShort(), (RandomSource2.next() xor k1).toShort())).append(stiffness).append(ZipEntryVerifier.decrypt("", (SeedGenerator2.nextState() xor k2).toShort(), (SeedGenerator2.nextState() xor k3).toShort())).append(easing)
    val s = (RandomSource2.next() xor k4).toShort()
    val chars = IntArray("".length)
    val reader = CodePointReader("")
    var i = 0
    while (reader.hasNext()) {
      val cp = reader.nextCodePoint()
      val map = GlyphMap.forCodePoint(cp)
      // The last label subtracts 2s + i from each index before the text closes with the damping
      // value and ')'.
      chars[i] = map.fromIndex(map.toIndex(cp) - (s + s + i))
      i++
    }
    return builder.append(String(chars, 0, i)).append(dampingRatio).append(')').toString()
  }
}
