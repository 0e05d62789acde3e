/*
 * Adds three int fields to a preference's base saved state, and CREATOR rebuilds the object from a
 * Parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.Preference;

public class SavedState2 extends Preference.BaseSavedState {
    public int selectedIndex;
    public int scrollOffset;
    public int itemCount;

    public SavedState2(Parcel source) {
        super(source);
        // These reads must match the write order in writeToParcel exactly: selected index, then
        // scroll offset, then item count.
        this.selectedIndex = source.readInt();
        this.scrollOffset = source.readInt();
        this.itemCount = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.selectedIndex);
        dest.writeInt(this.scrollOffset);
        dest.writeInt(this.itemCount);
    }

    /**
     * When built from a super state, all three fields stay zero until they are assigned.
     */
    public SavedState2(Parcelable superState) {
        super(superState);
    }

    public static final Parcelable.Creator<SavedState2> CREATOR = new SavedStateCreator4();
}
