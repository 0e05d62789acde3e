/*
 * Deprecated contract for building objects from a Parcel with a class loader, and for typed
 * arrays.
 */
package app.ui;

import android.os.Parcel;

@Deprecated
public interface ParcelCreator<T> {
    T createFromParcel(Parcel parcel, ClassLoader classLoader);

    T[] newArray(int size);
}
