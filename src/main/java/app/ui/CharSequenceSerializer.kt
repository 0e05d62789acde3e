/*
 * Serializes CharSequence values by writing them to, and reading them from, a bundle. It accepts
 * only CharSequenceEncoder and CharSequenceDecoder; any other encoder or decoder fails the require
 * checks with an IllegalArgumentException. The descriptor's serial name is computed once, when the
 * object initializes, and is reused in those error messages.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Serializer for CharSequence values; works only with [CharSequenceEncoder] and [CharSequenceDecoder]. */
object CharSequenceSerializer : KSerializer<CharSequence> {
    override val descriptor: SerialDescriptor = run {
        // decodes the serial name code point by code point
        val key = (KeySalt.value() xor 0x3551).toShort()
        // String(codes, 0, index) below uses only the first index slots, so any slots the loop
        // does not fill are dropped.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val glyph = Glyph.of(c)
            // The offset grows with position: the value at slot i is shifted by key + i.
            codes[index] = glyph.fromCode(key + index + glyph.toCode(c))
            index++
        }
        buildClassSerialDescriptor(
            /* serialName = */ String(codes, 0, index)
        )
    }

    override fun serialize(encoder: Encoder, value: CharSequence) {
        require(encoder is CharSequenceEncoder) {
            SerializerErrors.encoderMessage(descriptor.serialName, encoder)
        }
        // The encoder supplies both the target bundle and the key the value is stored under.
        BundleWriter(encoder.bundle()).putCharSequence(encoder.key(), value)
    }

    override fun deserialize(decoder: Decoder): CharSequence {
        require(decoder is CharSequenceDecoder) {
            SerializerErrors.decoderMessage(descriptor.serialName, decoder)
        }
        // Reads from the decoder's bundle with its bundleKey.
        return BundleReader(decoder.value()).getCharSequence(decoder.bundleKey())
    }
}
