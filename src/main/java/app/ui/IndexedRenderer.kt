/*
 * Adapts an item renderer over a list to the staggered grid's index-based item slot. Given an
 * index, it computes change flags, then either calls content with items[index] or tells the
 * composer to skip the group, wrapping the call in trace start/end events when tracing is active.
 */
package app.ui

class IndexedRenderer(
  val content: QuadFunction<StaggeredGridItemScope, Any?, Composer, Int, Unit>,
  val items: List<*>
) : Lambda(4),
    QuadFunction<StaggeredGridItemScope, Int, Composer, Int, Unit> {

  override fun invoke(
    scope: StaggeredGridItemScope,
    index: Int,
    composer: Composer,
    changed: Int
  ) {
    sourceInformation(composer, StringDecoder.decode("", (SourceInfoKey.value() xor 0xffff98b4.toInt()).toShort()))
    // Change flags: skip the content when neither the scope nor the index changed.
    var dirty: Int
    // When the caller left the scope bits clear, ask the composer: 4 means scope changed, 2 means
    // unchanged.
    if ((changed and 6) == 0) {
      dirty = (if (composer.changed(scope)) 4 else 2) or changed
    } else {
      dirty = changed
    }
    // Same for the index bits: 32 changed, 16 unchanged.
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changed(index)) 32 else 16)
    }
    // The masked flags equal 146 only when bits 2, 16 and 128 are set and bit 1 is clear, e.g.
    // scope and index both unchanged; any other combination runs the content.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
      if (isTraceInProgress()) {
        // Decodes the obfuscated string.
        val key: Short = (TraceKey.value() xor 0xfffff0ff.toInt()).toShort()
        // The trace name is built one code point at a time, each shifted by the key combined with
        // its position.
        val codePoints: IntArray = IntArray("".length)
        val cursor: StringCursor = StringCursor("")
        var position: Int = 0
        while (cursor.hasNext()) {
          val codePoint: Int = cursor.nextCodePoint()
          val decoder: CharDecoder = CharDecoder.forChar(codePoint)
          codePoints[position] = decoder.encode(decoder.code(codePoint) - (key.toInt() xor position))
          position++
        }
        traceEventStart(-886456479, dirty, -1, String(codePoints, 0, position))
      }
      // Only the scope bits (mask 14) are forwarded, because content takes the item rather than
      // the index.
      content.invoke(scope, items[index], composer, dirty and 14)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
      return
    }
    composer.skipToGroupEnd()
  }

}
