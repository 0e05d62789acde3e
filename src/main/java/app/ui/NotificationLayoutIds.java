package app.ui;

public final class NotificationLayoutIds {
    /**
     * Same value as ActionLayoutIds.id, but changing one leaves the other.
     */
    public static int id = 2131427404;
}
