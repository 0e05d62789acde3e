/*
 * Acts as the body of a composable lambda: invoking it with a Composer goes to render. render
 * records source information and can skip the group entirely. Otherwise it provides a value built
 * from layoutNode's dialog emitter listener to a remembered DrawIfRefill content lambda. When
 * tracing is active, that work sits between traceEventStart and traceEventEnd.
 */
package app.ui

internal class DrawBlock(
  @JvmField val layoutNode: DrawParams,
  @JvmField val intList: IntList,
  @JvmField val clockView: ClockView,
  @JvmField val animated: Boolean
) : BinaryFunction<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    render(p1, p2)
  }

  fun render(composer: Composer, changed: Int) {
    Tracer.sourceInformation(
      composer,
      KeyedDecoder.decode(
        "",
        (StringKeys.value() xor 0x3e9b).toShort(),
        (StringKeys.value() xor 0x2b7e).toShort()
      )
    )
    // Only when the low two bits of changed equal 2 and the composer allows skipping is the whole
    // group skipped; neither trace call is reached on this path.
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    if (Tracer.isTraceInProgress()) {
      // Decodes the trace label.
      val key = (DispatchKeys.value() xor 0x2ed8).toShort()
      val shift = (DispatchKeys.value() xor 0x401a).toShort()
      val codes = IntArray("".length)
      val iterator = CodePointIterator("")
      var index = 0
      while (iterator.hasNext()) {
        val codePoint = iterator.next()
        val codec = GlyphCodec.of(codePoint)
        codes[index] = codec.fromCode(codec.toCode(codePoint) - (key + index) + shift)
        index++
      }
      Tracer.traceEventStart(-320307952, changed, -1, String(codes, 0, index))
    }
    LocalProvider.provide(
      ClassManager.instance().provides(ValueWrapper.wrap(layoutNode.getDialogEmitterListener(false))),
      ComposableLambdas.remember(1992872400, true, DrawIfRefill(intList, clockView, animated), composer, 54),
      composer,
      StabilityFlags.stable or 0x30
    )
    if (Tracer.isTraceInProgress()) {
      Tracer.traceEventEnd()
    }
  }
}
