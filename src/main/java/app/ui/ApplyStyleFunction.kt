/*
 * Composable body that records source information and skips when the composer reports nothing
 * changed. Otherwise it rebuilds a string from code points and renders it through TextWidget. When
 * tracing is active, the work is bracketed by trace start and end events.
 */
package app.ui

object ApplyStyleFunction :
  LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    CompositionTracing.sourceInformation(composer, NameCodec.decode("", (KeyMask.current() xor 0xffffc072.toInt()).toShort(), (KeyMask.current() xor 0xffffd360.toInt()).toShort()))
    // nothing changed and the composer may skip this group
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    if (CompositionTracing.isTraceInProgress()) {
      CompositionTracing.traceEventStart(766806659, changed, -1, TraceCodec.decode("", (KeySalt.current() xor 0xfffffcbc.toInt()).toShort(), (KeySalt.current() xor 0xffffdd00.toInt()).toShort()))
    }
    // Each code point is shifted down by key plus its position before being re-encoded; with key
    // 5, the third code point (count 2) loses 7.
    val key = (KeyShift.current() xor 0xffffc22c.toInt()).toShort()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNextCodePoint()) {
      val codePoint = reader.nextCodePoint()
      val codec = CharCodec.forCodePoint(codePoint)
      codePoints[count] = codec.encodeChar(codec.decodeChar(codePoint) - (key + count))
      count++
    }
    TextWidget.render(String(codePoints, 0, count), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
      null, null, composer, 6, 0, 131070)
    if (CompositionTracing.isTraceInProgress()) {
      CompositionTracing.traceEventEnd()
    }
  }
}
