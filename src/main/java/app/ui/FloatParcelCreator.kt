/*
 * Rebuilds ParcelableFloat instances from a Parcel by reading one float, and sizes arrays for
 * them.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class FloatParcelCreator : Parcelable.Creator<ParcelableFloat> {
    override fun createFromParcel(parcel: Parcel): ParcelableFloat {
        return ParcelableFloat(parcel.readFloat())
    }

    /**
     * The array slots start as null, and the Parcel framework fills them.
     */
    override fun newArray(size: Int): Array<ParcelableFloat?> {
        return arrayOfNulls<ParcelableFloat>(size)
    }
}
