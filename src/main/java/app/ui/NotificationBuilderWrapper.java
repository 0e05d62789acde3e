/*
 * Fluent front for a NotificationDelegate made from a channel id. setTitle and setText write
 * straight into the delegate's fields, and getDelegate returns that same instance.
 */
package app.ui;

public class NotificationBuilderWrapper {
    public final NotificationDelegate mDelegate;

    public NotificationBuilderWrapper(String channelId) {
        this.mDelegate = new NotificationDelegate(channelId);
    }

    public NotificationDelegate getDelegate() {
        return this.mDelegate;
    }

    public NotificationBuilderWrapper setTitle(String title) {
        this.mDelegate.title = title;
        return this;
    }

    public NotificationBuilderWrapper setText(CharSequence text) {
        this.mDelegate.text = text;
        return this;
    }
}
