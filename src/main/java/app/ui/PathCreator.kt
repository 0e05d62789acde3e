/*
 * Rebuilds IntHolder3 from one int read from a Parcel; newArray returns null-filled arrays.
 */
package app.ui

import android.os.Parcel
import android.os.Parcelable

class PathCreator : Parcelable.Creator<IntHolder3> {
    override fun createFromParcel(source: Parcel): IntHolder3 =
        IntHolder3(source.readInt())

    override fun newArray(size: Int): kotlin.Array<IntHolder3?> =
        arrayOfNulls(size)
}
