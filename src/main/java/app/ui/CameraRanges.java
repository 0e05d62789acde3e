/*
 * Returns a set of int arrays, taken from SetProvider on API 34 and above and otherwise from
 * ReflectiveSetLoader.
 */
package app.ui;

import android.os.Build;

import java.util.Set;

public class CameraRanges {
    public static Set<int[]> getRanges() {
        if (Build.VERSION.SDK_INT >= 34) {
            return SetProvider.load();
        }
        return ReflectiveSetLoader.load();
    }
}
