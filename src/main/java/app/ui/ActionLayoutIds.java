package app.ui;

public final class ActionLayoutIds {
    /**
     * Same value as NotificationLayoutIds.id, but the two are not linked.
     */
    public static int id = 2131427404;
}
