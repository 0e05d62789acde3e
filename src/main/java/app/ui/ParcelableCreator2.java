/*
 * Parcelable.Creator for ParcelPayload: createFromParcel hands the parcel to ParcelPayload's
 * constructor, and newArray allocates a null-filled array of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableCreator2 implements Parcelable.Creator<ParcelPayload> {
    @Override // android.os.Parcelable.Creator
    public ParcelPayload createFromParcel(Parcel parcel) {
        return new ParcelPayload(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public ParcelPayload[] newArray(int i) {
        return new ParcelPayload[i];
    }
}
