/*
 * Static wrappers that ask an activity for drag-and-drop permissions tied to a drag event, and
 * later release them.
 */
package app.ui;

import android.app.Activity;
import android.view.DragAndDropPermissions;
import android.view.DragEvent;

public class DragPermissions {
    public static void release(DragAndDropPermissions dragAndDropPermissions) {
        dragAndDropPermissions.release();
    }

    public static DragAndDropPermissions requestDragAndDropPermissions(Activity activity, DragEvent dragEvent) {
        return activity.requestDragAndDropPermissions(dragEvent);
    }
}
