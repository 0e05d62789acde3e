package app.ui;

import android.app.Notification;

/**
 * Interface for the {@link Notification.Builder} factory.
 */
public interface NotificationBuilderSource {


    /**
     * Returns a builder into which data should be added.
     *
     * @return  The builder.
     */
    public Notification.Builder createBuilder();

}
