/*
 * Wraps a scope, a context and a block as a function with no arguments that yields LayoutInfo.
 * Calling it passes all three to CoroutineScope3.call. The superclass receives a reference name
 * and signature that the companion computes when the object is constructed.
 */
package app.ui

internal class CollectableFlow(
  private val container: CoroutineScope3,
  private val factory: Context3,
  private val block: Function0<LayoutInfo>,
) : ReferenceLambda(0, ReferenceOwner::class.java, referenceName(), referenceSignature(), 0), Function0<LayoutInfo> {

  override operator fun invoke(): LayoutInfo = CoroutineScope3.call(container, factory, block)

  private companion object {
    // The signature comes from ShortPairDecoder, using two keys derived from FlowKey with
    // different masks.
    fun referenceSignature(): String = ShortPairDecoder.decode(
      "",
      (FlowKey.value() xor 0xffffd0bd.toInt()).toShort(),
      (FlowKey.value() xor 0xfffffecd.toInt()).toShort(),
    )

    // Decoded at runtime from an encoded literal.
    fun referenceName(): String {
      val base = (FlowKey.value() xor 0xffffd91d.toInt()).toShort().toInt()
      val offset = (FlowKey.value() xor 0xfffff3c2.toInt()).toShort().toInt()
      val reader = CodePointReader("")
      val codes = IntArray("".length)
      var count = 0
      while (reader.hasNext()) {
        val c = reader.next()
        val table = CharTable.of(c)
        // Each code point is shifted back within its CharTable by base, plus its position, plus
        // offset.
        codes[count] = table.fromIndex(table.toIndex(c) - (base + count) - offset)
        count++
      }
      return String(codes, 0, count)
    }
  }
}
