/*
 * Writes a value to an Encoder by comparing the sink's descriptor with the ParcelableSerializers
 * entries and handing the value to the serializer object matched to that entry, after a cast to
 * that serializer's type. writeValue returns true once a branch has written the value and false
 * when no entry matches.
 */
package app.ui

import android.os.IBinder
import android.os.Parcelable
import android.util.SparseArray
import java.io.Serializable

fun <T> writeValue(encoder: Encoder, valueSink: ValueSink<in T>, o: T): Boolean {
    val sinkImpl = valueSink.descriptor
    // Branches are tested in order and the first matching descriptor wins, so a descriptor that
    // equals two entries goes to the earlier branch.
    if (sinkImpl == ParcelableSerializers.charSequenceSerializer) {
        val serializer = CharSequenceSerializer
        // If o is not of the cast type, the cast throws ClassCastException and the serializer's
        // write is never called.
        serializer.write(encoder, o as CharSequence)
    } else if (sinkImpl == ParcelableSerializers.parcelableSerializer) {
        val serializer = ParcelableHolder.serializer
        serializer.write(encoder, o as Parcelable)
    } else if (sinkImpl == ParcelableSerializers.serializableSerializer) {
        val serializer = EmptySerializable
        serializer.write(encoder, o as Serializable)
    } else if (sinkImpl == ParcelableSerializers.getIBinderSerializer()) {
        val serializer = IBinderSerializer
        serializer.write(encoder, o as IBinder)
    } else if (sinkImpl == ParcelableSerializers.getStringSerializer() || sinkImpl == ParcelableSerializers.getStringArraySerializer()) {
        val serializer = CharSequenceArraySerializer
        serializer.write(encoder, o as Array<CharSequence>)
    } else if (sinkImpl == ParcelableSerializers.getParcelableArraySerializer() || sinkImpl == ParcelableSerializers.getCharSequenceOptionalSerializer()) {
        val serializer = StringListSerializer
        serializer.write(encoder, o as List<CharSequence>)
    } else if (sinkImpl == ParcelableSerializers.getParcelableMapSerializer() || sinkImpl == ParcelableSerializers.getStringListSerializer()) {
        val serializer = ParcelableArraySerializer
        serializer.write(encoder, o as Array<Parcelable>)
    } else if (sinkImpl == ParcelableSerializers.getSparseParcelableSerializer() || sinkImpl == ParcelableSerializers.getParcelableOptionalSerializer()) {
        val serializer = ListSerializer
        serializer.write(encoder, o as List<*>)
    } else {
        // List, map and parcelable-ref descriptors fall through to SparseParcelableSerializer, and
        // any other descriptor returns false without writing.
        if (sinkImpl != ParcelableSerializers.getListSerializer() && sinkImpl != ParcelableSerializers.getMapSerializer()) {
            if (sinkImpl != ParcelableSerializers.getParcelableRefSerializer()) {
                return false
            }
        }
        val serializer = SparseParcelableSerializer
        serializer.write(encoder, o as SparseArray<*>)
    }
    // Reached only after the chosen serializer's write has returned.
    return true
}
