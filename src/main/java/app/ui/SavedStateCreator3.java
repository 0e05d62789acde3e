/*
 * Parcelable creator that rebuilds Toolbar.SavedState from a Parcel. Both createFromParcel
 * overloads call the same constructor; the one without a loader passes null as the class loader.
 * newArray gives an array of the requested size holding only nulls.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.Toolbar;

public class SavedStateCreator3 implements Parcelable.ClassLoaderCreator<Toolbar.SavedState> {
    public SavedStateCreator3() {
    }

    @Override
    public Toolbar.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new Toolbar.SavedState(in, loader);
    }

    @Override
    public Toolbar.SavedState createFromParcel(Parcel in) {
        return new Toolbar.SavedState(in, (ClassLoader)null);
    }

    @Override
    public Toolbar.SavedState[] newArray(int size) {
        return new Toolbar.SavedState[size];
    }
}
