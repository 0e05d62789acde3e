/*
 * Static entry points that forward create and populate to RemoteActionHelper's static methods
 * through this final subclass.
 */
package app.ui;

public final class CompatFacade extends RemoteActionHelper {
    public static RemoteActionCompat2 create(ActionData data) {
        return RemoteActionHelper.create(data);
    }

    public static void populate(RemoteActionCompat2 action, ActionData data) {
        RemoteActionHelper.populate(action, data);
    }
}
