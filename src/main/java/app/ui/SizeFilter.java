/*
 * Declares a filter that narrows a list of sizes according to an int mode.
 */
package app.ui;

import android.util.Size;

import java.util.List;

public interface SizeFilter {
   List<Size> filterSizes(List<Size> sizes, int mode);
}
