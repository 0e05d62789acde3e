/*
 * Parcelable creator that rebuilds a ParcelState from a Parcel and allocates ParcelState arrays of
 * the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class StateCreator implements Parcelable.Creator<ParcelState> {
    @Override
    public ParcelState[] newArray(int size) { return new ParcelState[size]; }

    @Override
    public ParcelState createFromParcel(Parcel parcel) { return new ParcelState(parcel); }
}
