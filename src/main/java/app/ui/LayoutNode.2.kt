/*
 * Base for nodes whose identity is a ConsentOptions value: equality and hashing delegate to
 * props(), toString renders its four optional fields between computed separators, and merge
 * overlays another node's fields onto this one. The shared default node wraps an all-default
 * ConsentOptions and gets its own computed string.
 */
package app.ui

abstract class LayoutNode {
  override fun equals(other: Any?): Boolean {
    return other is LayoutNode && other.props() == props()
  }

  override fun hashCode(): Int {
    return props().hashCode()
  }

  override fun toString(): String {
    // Uses equals, so any node whose props equal the default's takes this branch, not only the
    // default instance itself.
    if (this == default) {
      // Decodes the obfuscated literal code point by code point.
      val key = (SeedTable.value() xor 0xffff88ea.toInt()).toShort()
      val step = (SeedTable.value() xor 0xffff8b26.toInt()).toShort()
      val codePoints = IntArray("".length)
      val reader = CodePointReader("")
      var i = 0
      while (reader.hasNext()) {
        val cp = reader.next()
        val mapper = GlyphMapper.of(cp)
        codePoints[i] = mapper.fromIndex(mapper.toIndex(cp) - ((i * step) xor key.toInt()))
        i++
      }
      return String(codePoints, 0, i)
    }
    val s = props()
    val builder = StringBuilder(
        PairKeyDecoder.decode(
            "",
            (SaltTable.value() xor 0xffff96a3.toInt()).toShort(),
            (SaltTable.value() xor 0xffffbc70.toInt()).toShort()
        )
    )
    // A null field yields a null String, which StringBuilder appends as the text null.
    builder.append(s.floatStyle?.toString())
        .append(StringDecoder.decode("", (KeyTable.value() xor 0xfffff138.toInt()).toShort()))
    builder.append(s.extra?.toString())
    // Decodes the obfuscated separator code point by code point.
    val key = (KeyTable.value() xor 0xffffd197.toInt()).toShort()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var i = 0
    while (reader.hasNext()) {
      val cp = reader.next()
      val mapper = GlyphMapper.of(cp)
      codePoints[i] = mapper.fromIndex((key.toInt() xor i) + mapper.toIndex(cp))
      i++
    }
    builder.append(String(codePoints, 0, i))
    builder.append(s.focus?.toString())
        .append(TextDecoder.decode("", (MaskTable.value() xor 0x7f95).toShort()))
    return builder.append(s.metrics?.toString()).toString()
  }

  abstract fun props(): ConsentOptions

  fun merge(other: LayoutNode): LayoutNode {
    // Each field prefers the other node's value and falls back to this node's only when the
    // other's is null, e.g. other focus null with this focus set keeps this focus.
    val newFloatStyle = (other.props().floatStyle ?: props().floatStyle)
    val newExtra = (other.props().extra ?: props().extra)
    val newFocus = (other.props().focus ?: props().focus)
    val newMetrics = (other.props().metrics ?: props().metrics)
    // Unlike the four fields, the maps are combined by ExtrasMerger, with this node's map passed
    // first.
    val map = ExtrasMerger.merge(props().map, other.props().map)
    return ScopeHolder3(
        ConsentOptions(
            newFloatStyle,
            newExtra,
            newFocus,
            newMetrics,
            map = map
        )
    )
  }

  companion object {
    const val ZERO = 0

    @JvmStatic
    val default: LayoutNode = ScopeHolder3(
        ConsentOptions()
    )
  }
}
