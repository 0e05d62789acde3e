/*
 * Static pass-throughs to the Bundle getters that take a Class argument, so callers can fetch
 * parcelable lists, single parcelables, sparse arrays, arrays and serializables with the element
 * type checked by Bundle. Each method returns whatever the Bundle call returns, including null
 * when the key has no mapping.
 */
package app.ui;

import android.os.Bundle;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;

public class BundleExtras {

    public static <T> ArrayList<T> getParcelableList(Bundle bundle, String key, Class<? extends T> cls) {
        return bundle.getParcelableArrayList(key, cls);
    }

    public static <T> T getParcelable(Bundle bundle, String key, Class<T> cls) {
        return bundle.getParcelable(key, cls);
    }

    public static <T> SparseArray<T> getSparseParcelable(Bundle bundle, String key, Class<? extends T> cls) {
        return bundle.getSparseParcelableArray(key, cls);
    }

    public static <T> T[] getParcelableArray(Bundle bundle, String key, Class<T> cls) {
        return bundle.getParcelableArray(key, cls);
    }

    public static <T extends Serializable> T getSerializable(Bundle bundle, String key, Class<T> cls) {
        return bundle.getSerializable(key, cls);
    }
}
