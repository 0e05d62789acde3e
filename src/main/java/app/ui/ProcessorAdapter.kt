/*
 * Adapts an EventCallback into a four-argument lambda: invoke casts the third argument to Composer
 * and the fourth to the Int change mask. process fills in change bits for both parameters, then
 * either dispatches fn with them, inside trace events while tracing runs, or skips the group.
 */
package app.ui

internal class ProcessorAdapter(
  @JvmField val fn: EventCallback
) : LambdaBase(4), QuadFunction {
  override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
    process(p0, p1, p2 as Composer,
            (p3 as Number).toInt())
    return Unit
  }

  fun process(
    param1: Any?,
    param2: Any?,
    composer: Composer,
    changed: Int,
  ) {
    sourceInformation(composer,
                      DigestHelper.hash("",
                                        (SeedGenerator.nextShort() xor -24383).toShort(), (SeedGenerator.nextShort() xor -15375).toShort()))
    var changed = changed
    // When bits 1–2 are clear, bit 3 chooses changedInstance over changed, and the answer sets
    // 0b0100 for changed or 0b0010 for unchanged.
    if (changed and 0b0110 == 0) {
      // Record whether param1 changed
      changed = changed or (if (changed and 0b1000 == 0) composer.changed(param1) else composer.changedInstance(param1)).let { if (it) 0b0100 else 0b0010 }
    }
    if (changed and 0b00110000 == 0) {
      // Record whether param2 changed
      changed = changed or (if (changed and 0b01000000 == 0) composer.changed(param2) else composer.changedInstance(param2)).let { if (it) 0b00100000 else 0b00010000 }
    }
    // The first argument is false only when bit 0 is clear and bits 1, 4 and 7 are all set, e.g.
    // both parameters unchanged plus bit 7. Bit 0 itself is passed as the second argument.
    if (composer.shouldExecute((changed and 0b1001_0011) != 0b10010010, changed and 1)) {
      if (isTraceInProgress()) {
        val k1 = (OffsetSeed.nextShort() xor 0x2ae9).toShort()
        val k2 = (OffsetSeed.nextShort() xor 0x485a).toShort()
        val out = IntArray("".length)
        val cursor = StringCursor("")
        var p = 0
        while (cursor.hasNext()) {
          val cp = cursor.nextCodePoint()
          val e = CharEntry.of(cp)
          out[p] = e.decode(e.encode(cp) - (k1 + p) - k2)
          p++
        }
        traceEventStart(-1200019734, changed, -1, String(out, 0, p))
      }
      composer.dispatchEvent(fn, EventArgs.of(param1, param2))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
      return
    }
    composer.skipToGroupEnd()
  }
}
