/*
 * Static pass-throughs to Parcel for reading a Parcelable list and writing a boolean.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelUtils {

    /**
     * Returns whatever readParcelableList gives back for the supplied list and class loader.
     */
    public static <T extends Parcelable> List<T> readParcelables(Parcel src, List<T> list, ClassLoader loader) {
        return src.readParcelableList(list, loader);
    }

    public static void writeBoolean(Parcel dest, boolean val) {
        dest.writeBoolean(val);
    }
}
