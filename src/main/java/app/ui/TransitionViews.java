/*
 * Groups four lookup tables over the same transition views: TransitionValues per view, and views
 * by int id, long item id and name.
 */
package app.ui;

import android.util.SparseArray;
import android.view.View;

public class TransitionViews {
    public final IndexedMap<View, TransitionValues> valuesByView = new IndexedMap<View, TransitionValues>();
    public final SparseArray<View> viewsById = new SparseArray<View>();
    public final LongSparseMap<View> viewsByItemId = new LongSparseMap<View>();
    public final IndexedMap<String, View> viewsByName = new IndexedMap<String, View>();
}
