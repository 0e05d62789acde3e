package app.ui

import android.os.Parcel

/**
 * Reads and writes values of type [T] from and to a [Parcel].
 */
interface ParcelableHelper<T>  {
    /**
     * Creates an instance from [parcel].
     */
    fun create(parcel: Parcel): T

    /**
     * Creates an array of [size] entries.
     */
    fun newArray(size: Int): Array<T?>

    /**
     * Writes [value] to [parcel].
     */
    fun write(value: T, parcel: Parcel, flags: Int)
}
