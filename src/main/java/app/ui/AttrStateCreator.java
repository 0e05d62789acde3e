/*
 * Rebuilds AttrState objects from a Parcel for Android's Parcelable system, with or without a
 * class loader. It also creates typed arrays of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class AttrStateCreator implements Parcelable.ClassLoaderCreator<AttrState> {
    @Override // android.os.Parcelable.Creator
    public AttrState[] newArray(int n) {
        return new AttrState[n];
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public AttrState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new AttrState(parcel, classLoader);
    }

    @Override // android.os.Parcelable.Creator
    public AttrState createFromParcel(Parcel parcel) {
        // The one-argument form passes a null class loader to AttrState's constructor.
        return new AttrState(parcel, null);
    }
}
