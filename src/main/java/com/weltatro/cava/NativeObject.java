/*
 * Carries a native pointer, a native type hash and a release state across Parcel boundaries.
 * writeToParcel writes the two longs and then the int, and the Parcel constructor reads them back
 * in that same order, so the two must change together. describeContents reports 0, and creation
 * from parcels goes through the CREATOR field.
 */
package com.weltatro.cava;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.NativeObjectCreator;
import app.ui.SlotStore;

public class NativeObject implements Parcelable {
    public static final int STATE_INITIAL = 0;
    public static final int STATE_RETAINED = 1;
    public static final int STATE_RELEASED = 2;

    /**
     * Final and copied as a raw value, so an unparcelled copy refers to the same native address.
     */
    public final long nativeThis;
    public final long nativeTypeHash;
    /**
     * Holds one of the STATE_ constants; objects built from two longs start at STATE_INITIAL (0).
     */
    public int released;

    public static final Parcelable.Creator<NativeObject> CREATOR = new NativeObjectCreator();

    public NativeObject(long nativeThis, long nativeTypeHash) {
        this.nativeThis = nativeThis;
        this.nativeTypeHash = nativeTypeHash;
        this.released = 0;
    }

    public NativeObject(Parcel in) {
        this.nativeThis = in.readLong();
        this.nativeTypeHash = in.readLong();
        this.released = in.readInt();
    }

    /**
     * The int parameter is not read; this constructor only delegates to the single-Parcel one.
     */
    public NativeObject(Parcel in, int ignored) {
        this(in);
    }

    private Object handle(int id, Object... args) {
        Integer result = null;
        switch (id % (0x866613cd ^ SlotStore.keyValue())) {
            case 2463: {
                Parcel dest = (Parcel) args[0];
                int flags = (Integer) args[1];
                dest.writeLong(this.nativeThis);
                dest.writeLong(this.nativeTypeHash);
                // The write order must mirror the Parcel constructor: nativeThis, nativeTypeHash,
                // then released.
                dest.writeInt(this.released);
                break;
            }
            case 573: {
                result = 0;
                break;
            }
        }
        return result;
    }

    @Override
    public int describeContents() {
        // Only the branch returning 0 sets result, and that result is unboxed here.
        return (Integer) handle(505441);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        handle(55607, dest, flags);
    }

    public Object dispatch(int id, Object... args) {
        return handle(id, args);
    }
}
