/*
 * Read-only view of an indexed list of MutableMessage items with their count. It also redeclares
 * ResultHolder5's getResult, typed as ProtoMessage, and isReady.
 */
package app.ui;

import java.util.List;

public interface ItemSource2 extends ResultHolder5 {
    List<MutableMessage> getItems();

    @Override // app.ui.ResultHolder5
    ProtoMessage getResult();

    @Override // app.ui.ResultHolder5
    boolean isReady();

    MutableMessage getItem(int i);

    int getItemCount();
}
