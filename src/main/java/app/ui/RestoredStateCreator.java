/*
 * Recreates RestoredState objects from a Parcel. Both createFromParcel overloads delegate to
 * RestoredState.readFrom, and the overload without a loader passes null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class RestoredStateCreator implements Parcelable.ClassLoaderCreator<RestoredState> {

    @Override
    public RestoredState createFromParcel(Parcel in, ClassLoader loader) {
        return RestoredState.readFrom(in, loader);
    }

    @Override
    public RestoredState createFromParcel(Parcel in) {
        return RestoredState.readFrom(in, null);
    }

    @Override
    public RestoredState[] newArray(int size) {
        return new RestoredState[size];
    }
}
