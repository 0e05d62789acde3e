/*
 * Reads a typed value out of a bundle by comparing the type's classifier with a fixed set of
 * serializer identities and handing the bundle to the reader that matches. The nested negated
 * tests route pairs of classifiers to shared readers, and the readers at the end of the method are
 * reached by falling through. The parcelable-array branch is the only one that copies its result:
 * it uses arrayClassOf to get the array class. A classifier that matches nothing returns null, and
 * because the casts to T are unchecked, a wrong pairing is not caught here.
 */
package app.ui

import android.os.Parcelable
import java.util.Arrays

/**
 * Reads the value stored under CharSequenceArraySerializer.TYPE and wraps its runtime class. The
 * !! throws NullPointerException if the type has no such value.
 */
fun arrayClassOf(type: RippleContext<*>): RecordSource<Array<Any>> {
    val value = type.readValue(CharSequenceArraySerializer.TYPE)!!
    return ReflectedClass.of(value.javaClass)
}

@Suppress("UNCHECKED_CAST")
fun <T> readBundleValue(bundle: OverscrollConstants, type: RippleContext<out T>): T? {
    // The classifier is read once and then compared by equality against each serializer in turn,
    // so the first match decides the reader.
    val classifier = type.classifier()
    if (classifier == ParcelableSerializers.charSequenceSerializer()) {
        return CharSequenceSerializer.read(bundle) as T
    } else if (classifier == ParcelableSerializers.parcelableSerializer()) {
        return IBinderSerializer.read(bundle) as T
    } else if (classifier == ParcelableSerializers.serializableSerializer()) {
        return EmptySerializable.read(bundle) as T
    } else if (classifier == ParcelableSerializers.getCharSequenceOptionalSerializer()) {
        return ParcelableSerializer.read(bundle) as T
    } else if (classifier != ParcelableSerializers.getParcelableOptionalSerializer() && classifier != ParcelableSerializers.parcelableOptionalSerializer()) {
        // A classifier equal to the ref or map serializer skips this block and is read by
        // StringListSerializer.
        if (classifier != ParcelableSerializers.getParcelableRefSerializer() && classifier != ParcelableSerializers.getParcelableMapSerializer()) {
            if (classifier == ParcelableSerializers.parcelableArraySerializer()) {
                val parcelables: Array<Parcelable> = ParcelableArraySerializer.read(bundle)
                val arrayClass = arrayClassOf(type)
                // Arrays.copyOf with an array class builds a new array of that concrete type, so
                // callers get the element type rather than Array<Parcelable>. An element that
                // doesn't fit that type throws ArrayStoreException.
                return Arrays.copyOf(parcelables, parcelables.size, ArrayClassHelper.of(arrayClass)) as T
            } else if (classifier == ParcelableSerializers.getSerializableSerializer()) {
                return ParcelableArraySerializer.read(bundle) as T
            } else if (classifier != ParcelableSerializers.valueArraySerializer() && classifier != ParcelableSerializers.getValueArraySerializer()) {
                // Three classifiers share StringArraySerializer, and any other classifier that
                // reaches this point returns null.
                return if (classifier != ParcelableSerializers.charSequenceOptionalSerializer() && classifier != ParcelableSerializers.stringArraySerializer() && classifier != ParcelableSerializers.getParcelableSerializer()) {
                    null
                } else StringArraySerializer.read(bundle) as T
            }
            return ValueArraySerializer.read(bundle) as T
        }
        return StringListSerializer.read(bundle) as T
    }
    return ParcelableOptionalSerializer.read(bundle) as T
}
