package app.ui

internal class ImageRenderer : FunctionBase(2), Function2<UiComposer, Int, Unit> {

  override fun invoke(composer: UiComposer, changed: Int) {
    render(composer, changed)
  }

  fun render(composer: UiComposer, changed: Int) {
    // Decode the source information string
    val s = (OffsetSeed.seed() xor 0xffffb83e.toInt()).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
      val codePoint = reader.next()
      val codec = GlyphCodec.forCodePoint(codePoint)
      codes[count] = codec.fromValue(codec.toValue(codePoint) - (s + count))
      count++
    }
    Logger2.log(composer, String(codes, 0, count))
    if (changed and 3 == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    if (Logger2.isTraceEnabled()) {
      // Decode the trace event name
      val s1 = (MaskSeed.seed() xor 0xffffbe45.toInt()).toShort()
      val traceCodes = IntArray("".length)
      val traceReader = CodePointReader("")
      var traceCount = 0
      while (traceReader.hasNext()) {
        val codePoint = traceReader.next()
        val codec = GlyphCodec.forCodePoint(codePoint)
        traceCodes[traceCount] = codec.fromValue((s1.toInt() xor traceCount) + codec.toValue(codePoint))
        traceCount++
      }
      Logger2.trace(412350847, changed, -1, String(traceCodes, 0, traceCount))
    }

    val modifier: UiModifier = ModifierSizing.fill(UiModifierRoot.EMPTY)
    val iconSet: IconSet = IconCatalog.DEFAULT
    ImagePainter(
      modifier,
      getModelId(IconCatalog.lookup(IconIds.MAIN), composer, 0),
      null,
      0L,
      composer,
      0,
      12
    )

    if (Logger2.isTraceEnabled()) {
      Logger2.endTrace()
    }
  }

  companion object {
    @JvmField
    val INSTANCE = ImageRenderer()
  }
}
