/*
 * Lets the Parcelable framework rebuild MultiSelectSavedState objects from a parcel and allocate
 * typed arrays of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableCreator implements Parcelable.Creator<MultiSelectSavedState> {
    public ParcelableCreator() {
        super();
    }

    @Override
    public MultiSelectSavedState createFromParcel(Parcel parcel) {
        return new MultiSelectSavedState(parcel);
    }

    @Override
    public MultiSelectSavedState[] newArray(int size) {
        return new MultiSelectSavedState[size];
    }
}
