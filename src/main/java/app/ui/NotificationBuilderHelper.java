/*
 * Static wrappers that call setCategory and addPerson on a Notification.Builder and return what
 * those calls return, for chaining.
 */
package app.ui;

import android.app.Notification;

public class NotificationBuilderHelper {

    public static Notification.Builder setCategory(Notification.Builder builder, String category) {
        return builder.setCategory(category);
    }

    public static Notification.Builder addPerson(Notification.Builder builder, String uri) {
        return builder.addPerson(uri);
    }
}
