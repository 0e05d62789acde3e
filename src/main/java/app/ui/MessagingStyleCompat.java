/*
 * Static wrappers around the platform Notification.MessagingStyle: one builds a style for a
 * Person, and the other sets whether it is a group conversation.
 */
package app.ui;

import android.app.Notification;
import android.app.Person;

public class MessagingStyleCompat {
    public static Notification.MessagingStyle createMessagingStyle(Person person) {
        return new Notification.MessagingStyle(person);
    }

    public static Notification.MessagingStyle setGroupConversation(Notification.MessagingStyle style,
            boolean isGroupConversation) {
        // Returns the same style object, so calls can be chained.
        return style.setGroupConversation(isGroupConversation);
    }
}
