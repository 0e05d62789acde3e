/*
 * Lets the Android Parcelable mechanism rebuild ParcelableDescriptor instances from a Parcel and
 * allocate typed arrays of them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Create a new ParcelableDescriptor.
 */
public class ParcelableDescriptorCreator implements Parcelable.Creator<ParcelableDescriptor> {

    public ParcelableDescriptorCreator() {
    }

    @Override
    public ParcelableDescriptor createFromParcel(Parcel source) {
        return new ParcelableDescriptor(source);
    }

    @Override
    public ParcelableDescriptor[] newArray(int size) {
        // Every element of the new array starts out null.
        return new ParcelableDescriptor[size];
    }
}
