/*
 * Adapts ListPairListener to ListChangeHandler: each onListsChanged call passes the old and new
 * lists unchanged to handler.dispatchChanges.
 */
package app.ui;

import java.util.List;

public class ListChangeForwarder implements ListPairListener {

    public final ListChangeHandler handler;

    public ListChangeForwarder(ListChangeHandler listChangeHandler) {
        handler = listChangeHandler;
    }

    @Override
    public void onListsChanged(List oldList, List newList) {
        handler.dispatchChanges(oldList, newList);
    }

}
