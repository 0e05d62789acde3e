/*
 * Builds top-level SerialDescriptor values for CharSequence, Parcelable, Serializable and IBinder.
 * Each comes from a PolymorphicSerializer or from serializers wrapped by
 * SerialDescriptors.optional, SerialDescriptors.nullable, SerialDescriptors.list or
 * OptionalSerializer. Only each serializer's descriptor is kept, so these values describe shapes
 * but do not encode or decode. They are set when the file's class is first initialized, and
 * calling any of the empty init functions below also triggers that.
 */
package app.ui

import android.os.IBinder
import android.os.Parcelable
import java.io.Serializable
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A polymorphic descriptor names only the base class. Concrete subclasses must be registered in a
 * SerializersModule before kotlinx.serialization can handle them.
 */
val charSequenceSerializer: SerialDescriptor = PolymorphicSerializer(CharSequence::class).descriptor
val parcelableSerializer: SerialDescriptor = PolymorphicSerializer(Parcelable::class).descriptor
val serializableSerializer: SerialDescriptor = PolymorphicSerializer(Serializable::class).descriptor
val binderSerializer: SerialDescriptor = PolymorphicSerializer(IBinder::class).descriptor

/**
 * Each type appears twice: once through ParcelableHolder.serializer or CharSequenceSerializer, and
 * once through a PolymorphicSerializer that resolves the runtime subclass.
 */
val parcelableMapSerializer: SerialDescriptor =
    SerialDescriptors.optional(Parcelable::class, ParcelableHolder.serializer).descriptor
val parcelableWithSerializer: SerialDescriptor =
    SerialDescriptors.optional(Parcelable::class, PolymorphicSerializer(Parcelable::class)).descriptor
val parcelableHolderOptional: SerialDescriptor =
    SerialDescriptors.nullable(ParcelableHolder.serializer).descriptor
val parcelableOptionalSerializer: SerialDescriptor =
    SerialDescriptors.nullable(PolymorphicSerializer(Parcelable::class)).descriptor

val charSequenceWithSerializer: SerialDescriptor =
    SerialDescriptors.optional(CharSequence::class, CharSequenceSerializer).descriptor
val charSequenceSerializerPoly: SerialDescriptor =
    SerialDescriptors.optional(CharSequence::class, PolymorphicSerializer(CharSequence::class)).descriptor
val charSequenceHolderOptional: SerialDescriptor =
    SerialDescriptors.nullable(CharSequenceSerializer).descriptor
val charSequenceOptionalSerializer: SerialDescriptor =
    SerialDescriptors.nullable(PolymorphicSerializer(CharSequence::class)).descriptor

/**
 * OptionalSerializer wraps the holder, the polymorphic serializer, or a list of polymorphic
 * Parcelables.
 */
val parcelableListSerializer: SerialDescriptor =
    OptionalSerializer(ParcelableHolder.serializer).descriptor
val parcelableOptionalWrapper: SerialDescriptor =
    OptionalSerializer(PolymorphicSerializer(Parcelable::class)).descriptor
val parcelableRefSerializer: SerialDescriptor =
    OptionalSerializer(SerialDescriptors.list(PolymorphicSerializer(Parcelable::class))).descriptor

fun initSerializers() {}
fun initNames() {}
fun initHolders() {}
fun initFlags() {}
