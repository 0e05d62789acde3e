package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents a label with an associated count.
 * Implements Parcelable to allow this object to be passed between Android components.
 */
public class LabelCount implements Parcelable {

    // The Parcelable Creator required for instantiating this class from a Parcel
    public static final Parcelable.Creator<LabelCount> CREATOR = new LabelCountCreator();

    // The label associated with the count.
    public String label;

    // The count value associated with the label.
    public int count;

    /**
     * Constructs a LabelCount instance.
     *
     * @param l The label as a String.
     * @param c The count as an integer.
     */
    public LabelCount(String l, int c) {
        // Assign the provided label to the instance variable.
        label = l;
        // Assign the provided count to the instance variable.
        count = c;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return A bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance. Typically 0, but not limited to that.
     */
    @Override
    public int describeContents() {
        // Return 0 as there are no special contents in this Parcelable.
        return 0;
    }

    /**
     * Flatten this object into a Parcel.
     *
     * @param p     The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override
    public void writeToParcel(Parcel p, int flags) {
        // Write the label string to the Parcel.
        p.writeString(label);
        // Write the count integer to the Parcel.
        p.writeInt(count);
    }

    /**
     * Constructs a LabelCount instance from a Parcel.
     *
     * @param p The Parcel instance from which to read data.
     */
    public LabelCount(Parcel p) {
        // Read the label string from the Parcel and assign it to the instance variable.
        label = p.readString();
        // Read the count integer from the Parcel and assign it to the instance variable.
        count = p.readInt();
    }
}
