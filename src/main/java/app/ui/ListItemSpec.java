package app.ui;

import java.util.Collections;
import java.util.List;

public abstract class ListItemSpec {

    public static final int NONE = -1;

    public static ListItemBuilder of(Item composite) {
        return new ItemBuilder2()
                .setItem(composite)
                .setSubItems(Collections.<Item>emptyList())
                .setTitle(null)
                .setMinWidth(NONE)
                .setMaxWidth(NONE)
                .setDynamicRange(DynamicRange.SDR_8_BIT);
    }

    /**
     * Get the item
     *
     * @return the item
     */
    public abstract Item getItem();

    /**
     * Get the title of this item
     *
     * @return the title
     */
    public abstract String getTitle();

    /**
     * Get the item's dynamic range
     *
     * @return the dynamic range
     */
    public abstract DynamicRange getDynamicRange();

    /**
     * Get the minimum width
     *
     * @return the minimum width
     */
    public abstract int getMinWidth();

    /**
     * Get the maximum width
     *
     * @return the maximum width
     */
    public abstract int getMaxWidth();

    /**
     * Get the sub items
     *
     * @return the sub item list
     */
    public abstract List<Item> getSubItems();

}
