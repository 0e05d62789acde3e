/*
 * A Parcelable creator for NativePtr that leaves all reading to NativePtr's constructor, which
 * gets both the parcel and this creator.
 */
package util;

import android.os.Parcel;
import android.os.Parcelable;

import com.weltatro.cava.NativePtr;

/** Rebuilds a NativePtr from a parcel. */
public final class NativePtrCreator implements Parcelable.Creator<NativePtr> {
    @Override
    public NativePtr createFromParcel(Parcel source) {
        return new NativePtr(source, this);
    }

    @Override
    public NativePtr[] newArray(int size) {
        // The new array's slots all start as null.
        return new NativePtr[size];
    }
}
