/*
 * Exposes ContextHolder8.handle as a bound one-argument function reference: invoke reads flags()
 * from its ImeFlagsChecker argument, passes the flags with the receiver through step, and returns
 * Unit. On every construction, the companion's loops assemble the name and signature handed to the
 * base class. Each loop shifts every code point by a key mixed from a seed and the position.
 */
package app.ui

internal class IntCallbackRef(
  receiver: Any?
) : BaseFunctionReference(1, receiver, ContextHolder8::class.java,
                          decodeName(), decodeSignature(), 0), (Any?) -> Any? {
  fun step(p0: Int) {
    // The bound receiver must be a ContextHolder8, or the cast throws.
    ContextHolder8.handle(receiver as ContextHolder8, p0)
  }

  override fun invoke(arg0: Any?): Any? {
    step((arg0 as ImeFlagsChecker).flags())
    return Unit
  }

  companion object {
    private fun decodeName(): String {
      val k1 = (MaskSeed.nextShort() xor -7360).toShort()
      val k2 = (MaskSeed.nextShort() xor -2821).toShort()
      val d = IntArray("".length)
      val cursor = StringCursor("")
      var i = 0
      while (cursor.hasNext()) {
        val cp = cursor.nextCodePoint()
        val entry = CharEntry.of(cp)
        d[i] = entry.decode(k1 + i + entry.encode(cp) - k2)
        i++
      }
      return String(d, 0, i)
    }

    private fun decodeSignature(): String {
      val key = (KeySeed.nextShort() xor -4808).toShort()
      val d = IntArray("".length)
      val cursor = StringCursor("")
      var i = 0
      while (cursor.hasNext()) {
        val cp = cursor.nextCodePoint()
        val entry = CharEntry.of(cp)
        d[i] = entry.decode(entry.encode(cp)
                            - (KeyTable.keys[i % KeyTable.keys.size].toInt() xor (key + i)))
        i++
      }
      return String(d, 0, i)
    }
  }
}
