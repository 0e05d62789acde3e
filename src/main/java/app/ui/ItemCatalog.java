/*
 * Gives indexed access to item names and item data, plus a readiness flag and a result narrowed
 * from ResultHolder5.
 */
package app.ui;

import app.ui._u1ac1u867u1acb;

import java.util.List;

public interface ItemCatalog extends ResultHolder5 {
    public String getItemName(int index);

    @Override
    public ProtoMessage getResult();

    @Override
    public boolean isReady();

    public _u1ac1u867u1acb getItemData(int index);

    public List<String> getItemNames();

    public int getItemCount();
}
