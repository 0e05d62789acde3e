package app.ui

/** Two-argument reference to an indexed lookup on [IntCodec]. */
object ConstructorReference : FunctionReference(
  2,
  IntCodec::class.java,
  StringDecoder3.decode("", (SeedSource.nextSeed() xor 0xffff8faf.toInt()).toShort(), (SeedSource.nextSeed() xor 0xffffa56e.toInt()).toShort()),
  decodedSignature(),
  0,
), Function2<Any?, Any?, Any?> {

  fun evaluate(codec: IntCodec, index: Int): Int? = codec.valueAt(index)

  override fun invoke(p1: Any?, p2: Any?): Any? = evaluate(p1 as IntCodec, (p2 as Number).toInt())
}

private fun decodedSignature(): String {
  val key = (SlotStore.slot1() xor 0x2f8).toShort()
  val chars = IntArray("".length)
  val reader = CodePointReader("")
  var idx = 0
  while (reader.hasNext()) {
    val code = reader.next()
    val decoder = CharDecoder.forCode(code)
    chars[idx] = decoder.charOf(decoder.codeOf(code) - (key + key + key + idx))
    idx++
  }
  return String(chars, 0, idx)
}
