/*
 * Holds a list of camera bindings as given and returns that same list reference.
 */
package app.ui;

import java.util.List;

public class ItemList2 {
    public List<CameraBinding> items;

    public ItemList2(List<CameraBinding> list) {
        this.items = list;
    }

    public List<CameraBinding> getItems() {
        return this.items;
    }
}
