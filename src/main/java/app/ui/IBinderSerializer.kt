/*
 * Serializes an IBinder by storing it in, and reading it from, the bundle that a binder-aware
 * encoder or decoder carries under its current key. The descriptor name is computed once, when the
 * object is initialized.
 */
package app.ui

import android.os.IBinder

object IBinderSerializer : PathVisitor<IBinder> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        run {
            val k = PcgRandom.nextKey() xor 0xFFFFDAB3.toInt()
            ProcessUtils.decodeName("", k.toShort())
        }
    )

    override fun serialize(encoder: ValueEncoder, value: IBinder) {
        // Only a BinderEncoder exposes a bundle and key, so any other encoder fails fast with a
        // message naming this descriptor.
        if (encoder !is BinderEncoder) {
            throw IllegalArgumentException(TagFormatter.invalidEncoder(descriptor.serialName, encoder).toString())
        }
        BundleWrapper.putBinder(BundleWrapper.box(encoder.getBundle()), encoder.getKey(), value)
    }

    override fun deserialize(decoder: Decoder3): IBinder {
        if (decoder !is BinderDecoder) {
            throw IllegalArgumentException(TagFormatter.invalidDecoder(descriptor.serialName, decoder).toString())
        }
        // Mirrors serialize: the binder is read back from the same key in the decoder's bundle.
        return BundleAccess.getBinder(BundleAccess.unwrap(decoder.getBundle()), decoder.getKey())
    }
}
