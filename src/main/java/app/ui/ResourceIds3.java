package app.ui;

/** Resource IDs. */
@SuppressWarnings("all")
public final class ResourceIds3 {

    public static int first = 2131689472;
    public static int second = 2131689473;
}
