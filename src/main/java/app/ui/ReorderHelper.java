/*
 * Moves one session through an ItemMover while updating the helper registrations of the sessions
 * that come before it. When componentType is non-null, sessions ahead of the moved one in the
 * first list are added to their helpers before the move, and sessions ahead of it in the second
 * list are removed after it. Without it, only the move runs.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ReorderHelper {
    public final ComponentType componentType;

    public ReorderHelper(CacheStore cacheStore) {
        // hasComponentType treats a null result here as absent, which skips all registration work
        // in reorder.
        this.componentType = cacheStore.lookup(ComponentType.class);
    }

    private void unregisterAll(Set<CameraSession2> set) {
        Iterator<CameraSession2> it = set.iterator();
        while (it.hasNext()) {
            CameraSession2 session = it.next();
            session.getHelper().remove(session);
        }
    }

    private void registerAll(Set<CameraSession2> set) {
        Iterator<CameraSession2> it = set.iterator();
        while (it.hasNext()) {
            CameraSession2 session = it.next();
            session.getHelper().add(session);
        }
    }

    public boolean hasComponentType() {
        return this.componentType != null;
    }

    public void reorder(CameraSession2 cameraSession2, List<CameraSession2> list, List<CameraSession2> list2, ItemMover itemMover) {
        if (hasComponentType()) {
            // LinkedHashSet drops duplicate sessions while keeping list order, so each preceding
            // session is added once, in order.
            Set<CameraSession2> prevItems = new LinkedHashSet<>();
            // Collects items up to, but not including, the moved session, compared by identity; if
            // the session is not in the list, every item is collected.
            for (CameraSession2 item : list) {
                if (item == cameraSession2) {
                    break;
                }
                prevItems.add(item);
            }
            registerAll(prevItems);
        }
        // The move sits between the two passes: registration uses the order before the move, and
        // unregistration uses the order after it.
        itemMover.move(cameraSession2);
        if (hasComponentType()) {
            Set<CameraSession2> prevItems = new LinkedHashSet<>();
            for (CameraSession2 item : list2) {
                if (item == cameraSession2) {
                    break;
                }
                prevItems.add(item);
            }
            unregisterAll(prevItems);
        }
    }
}
