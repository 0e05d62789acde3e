/*
 * Stores and loads a list of character sequences through typed inputs. serialize needs a
 * StringInput and puts the list into the map list at the encoder's count(), while deserialize
 * needs a TypedInput and reads the list back from the decoder's count(). Any other encoder or
 * decoder is rejected with an IllegalArgumentException that names the descriptor's type.
 */
package app.ui

object StringListSerializer : ValueSerializer<List<CharSequence>> {
  // The descriptor name is stored encoded and decoded with runtime seeds.
  override val descriptor: ValueDescriptor =
    SerialDescriptor2.create(
      run {
        val shift = (CipherSeed.value() xor 0x46b4).toShort()
        val offset = (CipherSeed.value() xor 0x41f8).toShort()
        val chars = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasNext()) {
          val codePoint = reader.next()
          val glyph = GlyphCodec.forCodePoint(codePoint)
          chars[count] = glyph.encode(glyph.decode(codePoint) - (shift + count) - offset)
          count++
        }
        String(chars, 0, count)
      },
      arrayOf()
    )

  override fun serialize(encoder: ValueEncoder, value: List<CharSequence>) {
    val stringEncoder =
      encoder as? StringInput
        ?: throw IllegalArgumentException(
          describeEncodeError(descriptor.typeName, encoder)
        )

    // The slot is the encoder's count(), so a round trip only works if the decoder reports the
    // same count.
    stringEncoder.values().writeMapList().put(stringEncoder.count(), value)
  }

  override fun deserialize(decoder: Input): List<CharSequence> {
    val stringDecoder =
      decoder as? TypedInput
        ?: throw IllegalArgumentException(
          describeDecodeError(descriptor.typeName, decoder)
        )

    return stringDecoder.values().readMapList().readList(stringDecoder.count())
  }
}
