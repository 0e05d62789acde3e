package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.Preference;

/**
 * Rebuilds Preference saved state from a parcel, and new arrays start filled with null.
 */
public class SavedStateCreator5 implements Parcelable.Creator<Preference.BaseSavedState> {
    @Override
    public Preference.BaseSavedState[] newArray(int size) {
        return new Preference.BaseSavedState[size];
    }

    @Override
    public Preference.BaseSavedState createFromParcel(Parcel parcel) {
        return new Preference.BaseSavedState(parcel);
    }
}
