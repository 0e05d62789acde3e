/*
 * Static wrappers that create an Android Notification.MessagingStyle for a user name and forward
 * addMessage and setConversationTitle. They return the style those platform calls return, so calls
 * can chain.
 */
package app.ui;

import android.app.Notification;

public class MessagingStyleHelper {
    public static Notification.MessagingStyle addMessage(Notification.MessagingStyle style, Notification.MessagingStyle.Message message) {
        return style.addMessage(message);
    }

    public static Notification.MessagingStyle createMessagingStyle(CharSequence userName) {
        return new Notification.MessagingStyle(userName);
    }

    public static Notification.MessagingStyle setConversationTitle(Notification.MessagingStyle style, CharSequence title) {
        return style.setConversationTitle(title);
    }
}
