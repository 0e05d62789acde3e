/*
 * Saves and restores a preference's selected string values across a Parcel. The layout is the
 * superclass state, then a count, then a string array of that length. The superState constructor
 * leaves selectedValues null until it is assigned.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.Preference;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MultiSelectSavedState extends Preference.BaseSavedState {
    public static final Parcelable.Creator<MultiSelectSavedState> CREATOR =
            new MultiSelectSavedStateCreator();

    public Set<String> selectedValues;

    public MultiSelectSavedState(Parcel source) {
        super(source);
        // The count sizes the array that readStringArray fills, and it must match the length
        // writeToParcel stored.
        int count = source.readInt();
        selectedValues = new HashSet<>();
        String[] selectedValuesArray = new String[count];
        source.readStringArray(selectedValuesArray);
        // Collecting into a HashSet collapses any duplicate strings.
        Collections.addAll(selectedValues, selectedValuesArray);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Write the selected values
        dest.writeInt(selectedValues.size());
        // The array order follows HashSet iteration, so it is not stable. Only the set contents
        // survive the round trip.
        dest.writeStringArray(selectedValues.toArray(new String[selectedValues.size()]));
    }

    public MultiSelectSavedState(Parcelable superState) {
        super(superState);
    }
}
