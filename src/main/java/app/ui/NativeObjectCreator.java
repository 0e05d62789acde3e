/*
 * A Parcelable.Creator that builds each NativeObject through its Parcel constructor and sizes the
 * arrays for typed reads.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.weltatro.cava.NativeObject;

/** Rebuilds a NativeObject handle from a parcel. */
public final class NativeObjectCreator implements Parcelable.Creator<NativeObject> {
    @Override
    public NativeObject createFromParcel(Parcel source) {
        return new NativeObject(source);
    }

    @Override
    public NativeObject[] newArray(int size) {
        // Every slot of the new array starts as null.
        return new NativeObject[size];
    }
}
