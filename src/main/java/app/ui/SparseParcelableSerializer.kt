/*
 * Serializes a SparseArray of Parcelable values by storing it in, and reading it from, the state
 * bundle under the encoder's or decoder's key. It accepts only its own paired encoder and decoder
 * types and throws IllegalArgumentException for any other.
 */
package app.ui

import android.os.Parcelable
import android.util.SparseArray

object SparseParcelableSerializer : KSerializer<SparseArray<Parcelable?>> {
  override val descriptor: SerialDescriptor = Anchor.create(NameStrings.decode("", (LabelSeed.value() xor 0xffffeb29.toInt()).toShort()), emptyArray())

  override fun serialize(p0: Encoder, p1: SparseArray<Parcelable?>) {
    // Other encoder types have no bundle state or key to write into.
    if (p0 !is SparseParcelableSerializerEncoder) throw IllegalArgumentException(StringDecoderC2.describeEncoder(descriptor.serialName, p0))
    BundleWrapper.putSparseParcelableArray(BundleWrapper.box(p0.state()), p0.key(), p1)
  }

  override fun deserialize(p0: Decoder): SparseArray<Parcelable?> {
    if (p0 !is SparseParcelableSerializerDecoder) throw IllegalArgumentException(StringDecoderC2.describeDecoder(descriptor.serialName, p0))
    // The Parcelable class tells the bundle reader which element type to read back.
    return BundleReader.getSparseParcelableArray(BundleReader.unbox(p0.state()), p0.key(), Parcelable::class)
  }
}
