/*
 * Wraps an Android Bundle in an inline value class so callers add typed entries through one-line
 * methods that forward to the matching Bundle call. The wrapper keeps no state of its own: every
 * method changes the wrapped bundle directly, so anyone else holding that Bundle sees the changes.
 * The list variants first turn Kotlin lists into ArrayList through ArrayListUtil, because Bundle's
 * list puts take ArrayList.
 */
package app.ui

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import java.io.Serializable

/**
 * As a value class, the wrapper usually compiles down to the bare Bundle. It is boxed only where
 * it is used as a nullable or generic type.
 */
@JvmInline
value class BundleWrapper(val bundle: Bundle) {

    /**
     * Copies every mapping of other into this bundle, and entries with the same key are
     * overwritten. Afterwards the two bundles share the values but not their maps.
     */
    fun putAll(other: Bundle){
        bundle.putAll(other)
    }
    /**
     * Empties the wrapped Bundle itself, not a copy, so every other holder of that Bundle loses
     * its entries too.
     */
    fun clear(){
        bundle.clear()
    }

    fun remove(key: String){
        bundle.remove(key)
    }


    fun putBoolean(key: String, value: Boolean) = bundle.putBoolean(key, value)
    fun putBooleanArray(key: String, value: BooleanArray) = bundle.putBooleanArray(key, value)


    fun putInt(key: String, value: Int) = bundle.putInt(key, value)
    fun putIntArray(key: String, value: IntArray) = bundle.putIntArray(key, value)
    /**
     * Integer lists go through putIntegerArrayList, so they must be read back with
     * getIntegerArrayList, not as an IntArray.
     */
    fun putIntList(key: String, value: List<Int>) = bundle.putIntegerArrayList(key, ArrayListUtil.toArrayList(value))

    fun putDouble(key: String, value: Double) = bundle.putDouble(key, value)
    fun putDoubleArray(key: String, value: DoubleArray) = bundle.putDoubleArray(key, value)

    fun putFloat(key: String, value: Float) = bundle.putFloat(key, value)
    fun putFloatArray(key: String, value: FloatArray) = bundle.putFloatArray(key, value)

    fun putLong(key: String, value: Long) = bundle.putLong(key, value)
    fun putLongArray(key: String, value: LongArray) = bundle.putLongArray(key, value)

    fun putChar(key: String, value: Char) = bundle.putChar(key, value)
    fun putCharArray(key: String, value: CharArray) = bundle.putCharArray(key, value)

    fun putSize(key: String, value: Size) = bundle.putSize(key, value)

    fun putSizeF(key: String, value: SizeF) = bundle.putSizeF(key, value)

    fun putString(key: String, value: String?) = bundle.putString(key, value)
    /**
     * Keeps the key with a null value: containsKey stays true and getString returns null. This
     * differs from remove, which drops the key entirely.
     */
    fun putNullString(key: String) = bundle.putString(key, null)
    fun putStringArray(key: String, value: Array<String>) = bundle.putStringArray(key, value)
    fun putStringList(key: String, value: List<String>) = bundle.putStringArrayList(key, ArrayListUtil.toArrayList(value))

    fun putCharSequence(key: String, value: CharSequence) = bundle.putCharSequence(key, value)
    fun putCharSequenceArray(key: String, value: Array<CharSequence>) = bundle.putCharSequenceArray(key, value)
    fun putCharSequenceList(key: String, value: List<CharSequence>) = bundle.putCharSequenceArrayList(key, ArrayListUtil.toArrayList(value))

    /**
     * Inserts a Serializable value into the mapping of this Bundle, replacing any existing value for the given key.
     */
    fun <T : Serializable> putSerializable(key: String, value: T) = bundle.putSerializable(key, value)

    /**
     * Inserts a [Parcelable] value into the mapping of this Bundle, replacing any existing value for the given key.
     */
    fun <T : Parcelable> putParcelable(key: String, value: T) = bundle.putParcelable(key, value)
    fun <T : Parcelable> putParcelableArray(key: String, value: Array<T>) = bundle.putParcelableArray(key, value)
    /**
     * The list is converted to an ArrayList before storing, so later changes to the caller's list
     * are not reflected in the bundle.
     */
    fun <T : Parcelable> putParcelableList(key: String, value: List<T>) = bundle.putParcelableArrayList(key, ArrayListUtil.toArrayList(value))
    fun <T : Parcelable> putSparseParcelableArray(key: String, value: SparseArray<T>) = bundle.putSparseParcelableArray(key, value)

    fun putBundle(key: String, value: Bundle) = bundle.putBundle(key, value)
    /**
     * Bundle is Parcelable, so the array is stored through putParcelableArray and must be read
     * back as a Parcelable array.
     */
    fun putBundleArray(key: String, value: Array<Bundle>) = bundle.putParcelableArray(key, value)
    /**
     * Delegates to putParcelableList, so a Bundle list is stored as a Parcelable ArrayList like
     * any other.
     */
    fun putBundleList(key: String, value: List<Bundle>) = putParcelableList(key, value)

    /**
     * Inserts an IBinder value into the mapping of this Bundle, replacing any existing value for the given key.
     */
    fun putBinder(key: String, value: IBinder) = bundle.putBinder(key, value)
}
