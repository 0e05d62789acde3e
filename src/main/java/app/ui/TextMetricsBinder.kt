package app.ui

class TextMetricsBinder(@JvmField val metrics: TextMetrics) : FunctionBase(1), Function1<AnimationTarget, Unit> {
  override operator fun invoke(target: AnimationTarget) = bind(target);

  fun bind(target: AnimationTarget) {
    // Decode the target name
    val s = (ShiftSeed.seed() xor 0xffff8d6d.toInt()).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
      val codePoint = reader.next()
      val codec = GlyphCodec.forCodePoint(codePoint)
      codes[count] = codec.fromValue(codec.toValue(codePoint) - (s + count))
      count++
    }
    target.setName(String(codes, 0, count));
    val canvas = target.canvas
    // Decode the draw key
    val s1 = (OffsetSeed.seed() xor 0xffffa8b5.toInt()).toShort()
    val keyCodes = IntArray("".length)
    val keyReader = CodePointReader("")
    var keyCount = 0
    while (keyReader.hasNext()) {
      val codePoint = keyReader.next()
      val codec = GlyphCodec.forCodePoint(codePoint)
      keyCodes[keyCount] = codec.fromValue((s1.toInt() xor keyCount) + codec.toValue(codePoint))
      keyCount++
    }
    canvas.draw(String(keyCodes, 0, keyCount), metrics)
  }
}
