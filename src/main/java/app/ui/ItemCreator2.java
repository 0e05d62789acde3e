package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An implementation of the Parcelable.Creator interface for creating ParcelItem objects.
 * <p>
 * This class provides methods to instantiate ParcelItem objects from a Parcel and to create arrays of ParcelItem.
 */
public class ItemCreator2 implements Parcelable.Creator<ParcelItem> {
    /**
     * Creates a new array of ParcelItem objects with the specified size.
     *
     * @param size The number of ParcelItem elements in the new array.
     * @return A new array of ParcelItem with the specified size.
     */
    @Override
    public ParcelItem[] newArray(int size) {
        return new ParcelItem[size];
    }

    /**
     * Creates a new ParcelItem instance from the specified Parcel.
     *
     * @param in The Parcel from which the ParcelItem should be created.
     * @return A new ParcelItem instance.
     */
    @Override
    public ParcelItem createFromParcel(Parcel in) {
        return new ParcelItem(in);
    }
}
