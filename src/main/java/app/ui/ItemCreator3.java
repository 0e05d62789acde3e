/*
 * Parcelable creator that rebuilds Item5 instances through the Item5 constructor that takes a
 * Parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemCreator3 implements Parcelable.Creator<Item5> {
    @Override // android.os.Parcelable.Creator
    public Item5[] newArray(int size) {
        // Slots start null; the framework fills them afterwards.
        return new Item5[size];
    }

    @Override // android.os.Parcelable.Creator
    public Item5 createFromParcel(Parcel in) {
        return new Item5(in);
    }
}
