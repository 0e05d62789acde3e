/*
 * Builds the one DECODED_VALUE string once, during object initialization. Each code read from a
 * StringCursor becomes a character through CharDecoder, offset by a shift derived from SeedSource
 * and constants.
 */
package app.ui

@Marker4
object DefaultValues6 {

  @JvmField
  val DECODED_VALUE: String

  init {
    val mask = (2024911699.inv() and 0x1fdaeaa6) or (534440614.inv() and 0x78b1b353)
    val key = (mask or 0x9894cdb7.toInt()) and (mask.inv() or (-1735078473).inv())
    val seed = SeedSource.seedA()
    // The or/and-not pattern is XOR; toShort().toInt() keeps the low 16 bits and sign-extends
    // them.
    val shift = ((seed or key) and (seed.inv() or key.inv())).toShort().toInt()
    val codes = IntArray("".length)
    val cursor = StringCursor("")
    var length = 0
    while (cursor.hasNext()) {
      val code = cursor.nextCode()
      val decoder = CharDecoder.of(code)
      // Offset per character is shift XOR index plus the decoder's lengthOf value, so two
      // positions with the same code get different characters.
      codes[length] = decoder.charOf(((shift or length) and (shift.inv() or length.inv())) + decoder.lengthOf(code))
      length++
    }
    DECODED_VALUE = String(codes, 0, length)
  }
}
