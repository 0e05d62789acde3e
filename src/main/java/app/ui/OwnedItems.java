/*
 * Pairs a SceneNode with a growable list of PathContent. getItems returns the instance's own list,
 * so additions through it change this object.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class OwnedItems {
    public final List<PathContent> items;
    public final SceneNode node;

    /**
     * The marker argument is ignored.
     */
    public OwnedItems(SceneNode sceneNode, AccessMarker marker) {
        this(sceneNode);
    }

    public OwnedItems(SceneNode sceneNode) {
        this.items = new ArrayList<>();
        this.node = sceneNode;
    }

    /**
     * Only a reduced selector of 4 returns the node of the first argument; other values return
     * null.
     */
    public static Object EventBus(int i, Object... objArr) {
        switch (i % (0x866613cd ^ SlotStore.getKey())) {
            case 4:
                return ((OwnedItems) objArr[0]).node;
            default:
                return null;
        }
    }

    public static SceneNode getNode(OwnedItems ownedItems) {
        return (SceneNode) EventBus(245795, ownedItems);
    }

    public static List getItems(OwnedItems ownedItems) {
        return ownedItems.items;
    }
}
