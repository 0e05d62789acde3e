/*
 * Single-method callback that receives two lists of the same element type together in one call.
 */
package app.ui;

import java.util.List;

public interface ListPairListener<T> {
    void onListsChanged(List<T> list, List<T> list2);
}
