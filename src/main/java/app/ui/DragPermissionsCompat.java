package app.ui;

import android.app.Activity;
import android.view.DragAndDropPermissions;
import android.view.DragEvent;

/**
 * Compatibility version of {@link DragAndDropPermissions}.
 */
public final class DragPermissionsCompat {

    public final DragAndDropPermissions permissions;

    public DragPermissionsCompat(final DragAndDropPermissions permissions) {
        this.permissions = permissions;
    }

    /**
     * Same as {@link Activity#requestDragAndDropPermissions(DragEvent)}
     *
     * @param activity The current activity
     * @param dragEvent The event to call the method with
     * @return a permission object, or {@code null}
     */
    public static DragPermissionsCompat request(final Activity activity, final DragEvent dragEvent) {
        final DragAndDropPermissions permissions = DragPermissions.requestDragAndDropPermissions(activity, dragEvent);
        return permissions == null ? null : new DragPermissionsCompat(permissions);
    }

    /**
     * Releases the wrapped permissions.
     */
    public void release() {
        DragPermissions.release(this.permissions);
    }

}
