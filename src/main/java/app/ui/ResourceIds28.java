package app.ui;

public final class ResourceIds28 {
    public static int ID = 2131100531;
}
