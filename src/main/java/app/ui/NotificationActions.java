/*
 * Deprecated holder for a notification's content and delete intents, keys, labels, a
 * RemoteInputItem payload and a timestamp. Fields are final, but the arrays are stored and
 * returned as passed, so callers share them.
 */
package app.ui;

import android.app.PendingIntent;

@Deprecated
public class NotificationActions {
    public final PendingIntent contentIntent;
    public final PendingIntent deleteIntent;
    public final String[] keys;
    public final String[] labels;
    public final RemoteInputItem payload;
    public final long timestamp;

    public NotificationActions(
            String[] keys,
            RemoteInputItem payload,
            PendingIntent contentIntent,
            PendingIntent deleteIntent,
            String[] labels,
            long timestamp
    ) {
        this.keys = keys;
        this.payload = payload;
        this.deleteIntent = deleteIntent;
        this.contentIntent = contentIntent;
        this.labels = labels;
        this.timestamp = timestamp;
    }

    public PendingIntent getDeleteIntent() {
        return deleteIntent;
    }

    public String[] getKeys() {
        return keys;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String[] getLabels() {
        return labels;
    }

    public String getFirstLabel() {
        // Returns null for an empty labels array; a null array throws NullPointerException.
        if (labels.length > 0) {
            return labels[0];
        }
        return null;
    }

    public PendingIntent getContentIntent() {
        return contentIntent;
    }

    public RemoteInputItem getPayload() {
        return payload;
    }
}
