/*
 * Holds a FormatConfig array and returns that same array reference.
 */
package app.ui;

public final class ItemList implements ItemSource {
    public final FormatConfig[] items;

    public ItemList(FormatConfig[] items) {
        this.items = items;
    }

    public FormatConfig[] getItems() {
        return items;
    }
}
