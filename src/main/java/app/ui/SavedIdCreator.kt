/*
 * Recreates a SavedId from a parcel by reading a single int, and makes arrays of the requested
 * size filled with null.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class SavedIdCreator : Parcelable.Creator<SavedId> {
    override fun newArray(size: Int): Array<SavedId?> {
        return arrayOfNulls<SavedId?>(size)
    }

    override fun createFromParcel(source: Parcel): SavedId {
        val id = source.readInt()
        val saved = SavedId(id)

        return saved
    }
}
