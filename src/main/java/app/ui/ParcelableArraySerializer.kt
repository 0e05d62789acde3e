/*
 * Serializer for Array<Parcelable> that works only with bundle-backed encoders and decoders.
 * Encoding writes the array into the encoder's bundle under its key. Decoding reads the bundle
 * named by the decoder and returns the array stored under its key. Any other encoder or decoder
 * type raises IllegalArgumentException, with a message that includes the descriptor's serial name.
 */
package app.ui

import android.os.Parcelable

object ParcelableArraySerializer : PathVisitor<Array<Parcelable>> {
    override val descriptor: ValueDescriptor =
        SerialDescriptors.create(StringCrypt.decodeName("", (SeedGenerator.nextSeed() xor 0xffffd0c8.toInt()).toShort()))

    override fun encode(encoder: ValueEncoder, value: Array<Parcelable>) {
        if (encoder !is ParcelableArrayBundle) {
            throw IllegalArgumentException(TagFormatter.formatEncoder(descriptor.serialName, encoder))
        }
        // The bundle is boxed first because the write helper takes the wrapped form.
        val bundle = BundleWrapper.box(encoder.bundle())
        BundleWrapper.putParcelableArray(bundle, encoder.key(), value)
    }

    override fun decode(decoder: Decoder3): Array<Parcelable> {
        if (decoder !is ParcelableArrayRef) {
            throw IllegalArgumentException(TagFormatter.formatDecoder(descriptor.serialName, decoder))
        }
        val props = BundleReader.read(decoder.bundleKey())
        return BundleReader.getParcelableArray(props, decoder.key(), Parcelable::class)
    }
}
