/*
 * Runs a captured composable content inside a trace event. It skips the content when the flags say
 * the input is unchanged and the composer is skipping. Trace names come from per-character
 * arithmetic.
 */
package app.ui

internal class ScopeCall(
  private val content: Function2<Composer, Int, Unit>
) : LambdaBase(2),
  Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    this.invokeScope(p1 as Composer, (p2 as Number).toInt())
    return Unit
  }

  fun invokeScope(composer: Composer, index: Int) {
    val nameKey = (SeedSource.next() xor 0xffffa053.toInt()).toShort()
    val chars = IntArray("".length)
    var count = 0
    val it = StringCursor("")
    while (it.hasNext()) {
      val codePoint = it.nextCodePoint()
      val entry = CharCodec.lookup(codePoint)
      // Each char becomes its decoded value plus twice nameKey plus its position.
      chars[count] = entry.encode(nameKey + nameKey + count + entry.decode(codePoint))
      count++
    }
    Logger2.traceEvent(composer, String(chars, 0, count))
    // Here index carries the flags. Low bits equal to 2 mean no forced run and an unchanged input,
    // so a skipping composer jumps past the group and the content never runs.
    if (((index and 3) == 2) && composer.skipping()) {
      composer.skipToGroupEnd()
      return
    }
    if (Logger2.isTraceInProgress()) {
      val key = (Seeds.seed1() xor 0xffffe185.toInt()).toShort()
      val offset = (Seeds.seed1() xor 0xfffff8cd.toInt()).toShort()
      val chars2 = IntArray("".length)
      var count2 = 0
      val it = StringCursor("")
      while (it.hasNext()) {
        val codePoint = it.nextCodePoint()
        val entry = CharCodec.lookup(codePoint)
        // The start-trace name adds key, offset and position to each char, but only while a trace
        // is in progress.
        chars2[count2] = entry.encode(key + count2 + entry.decode(codePoint) + offset)
        count2++
      }
      Logger2.traceEventStart(1131308473, index, -1, String(chars2, 0, count2))
    }
    // The content always gets 0 as its flags, whatever index held.
    this.content.invoke(composer, 0)
    if (Logger2.isTraceInProgress()) {
      Logger2.traceEventEnd()
    }
  }
}
