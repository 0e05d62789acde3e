/*
 * Wraps a five-argument block as a four-argument slot. It adds args[index] to the block's inputs
 * and skips the call when neither scope nor index has changed.
 */
package app.ui

internal class ComposeSlotLambda(
  private val block: PentaFunction,
  private val args: Array<Any?>
) : LambdaBase(4),
  QuadFunction {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    this.invokeBlock(p1 as ArityFunction, (p2 as Number).toInt(), p3 as Composer,
      (p4 as Number).toInt())
    return Unit
  }

  fun invokeBlock(scope: ArityFunction, index: Int, composer: Composer, changed: Int) {
    Logger2.traceEvent(
      composer,
      CryptoUtils.decode("", (SlotStore.nextSlot() xor 0x6ed7).toShort())
    )
    // Bits 1-2 describe scope. If the caller left them zero, the composer is asked, and 4 is
    // recorded for changed or 2 for unchanged.
    var mask =
      if ((changed and 6) == 0) changed or (if (composer.changed(scope)) {
        4
      } else {
        2
      }) else changed
    // Bits 4-5 do the same for index, with 0x20 for changed and 0x10 for unchanged.
    if ((changed and 48) == 0) {
      mask = mask or (if (composer.changed(index)) {
        0x20
      } else {
        0x10
      })
    }
    // 147 keeps bits 0, 1, 4 and 7. The result is 146 only when both inputs are unchanged, bit 7
    // is set and bit 0 is clear. For example, mask 0x92 passes false, and the composer decides.
    if (composer.shouldExecute(((mask and 147) != 146), (mask and 1))) {
      if (Logger2.isTraceInProgress()) {
        Logger2.traceEventStart(
          -804487775, mask, -1,
          StringCipher.decodeWithOffset(
            "",
            (LayoutRng.nextSlot() xor 0xffffe77a.toInt()).toShort(),
            (LayoutRng.nextSlot() xor 0xffffd218.toInt()).toShort()
          )
        )
      }
      // Only bits 1-6 reach the block, so it sees the two input states without bits 0 and 7.
      // args[index] throws when index is outside args.
      block.invoke(scope, index, args[index], composer, (mask and 0x7e))
      if (Logger2.isTraceInProgress()) {
        Logger2.traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
