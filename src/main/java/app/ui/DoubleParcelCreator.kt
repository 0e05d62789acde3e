/*
 * Rebuilds a DoubleValue by reading one double from the Parcel, and makes null-filled arrays of
 * the requested size.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

internal class DoubleParcelCreator : Parcelable.Creator<DoubleValue> {
    override fun createFromParcel(source: Parcel): DoubleValue = DoubleValue(source.readDouble())

    override fun newArray(size: Int): Array<out DoubleValue?> = arrayOfNulls(size)
}
