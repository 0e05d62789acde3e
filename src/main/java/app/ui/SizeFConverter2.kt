/*
 * Converts android.util.SizeF for kotlinx.serialization, but works only with SizeFDecoder and
 * SizeFEncoder and throws IllegalArgumentException for any other decoder or encoder. Reading
 * builds the SizeF from the decoder's width and height, each run through SizeFFactory.toFloat.
 * Writing puts the value under the encoder's key in a bundle that BundleWrapper creates from the
 * encoder's bundle.
 */
package app.ui

import android.util.SizeF
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@SerializerMarker
internal object SizeFConverter2 : KSerializer<SizeF> {
    /**
     * The serial name comes from a decode call at runtime and is also used in both rejection
     * messages.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(StringDecoder4.decode("", (RandomSource2.next() xor 23609).toShort(), (RandomSource2.next() xor 30099).toShort()))

    override fun deserialize(decoder: Decoder): SizeF {
        val sizeFDecoder = decoder as? SizeFDecoder ?: throw IllegalArgumentException(TagFormatter.decoderMessage(descriptor.serialName, decoder))
        return SizeFFactory.create(SizeFFactory.toFloat(sizeFDecoder.width), SizeFFactory.toFloat(sizeFDecoder.height))
    }

    override fun serialize(encoder: Encoder, value: SizeF) {
        val sizeFEncoder = encoder as? SizeFEncoder ?: throw IllegalArgumentException(TagFormatter.encoderMessage(descriptor.serialName, encoder))
        BundleWrapper.putSizeF(BundleWrapper.createBundle(sizeFEncoder.bundle), sizeFEncoder.key, value)
    }
}
