package app.ui;

// Layout resource id.
public final class LayoutIds5 {
    public static int LAYOUT_ID = 2131427404;
}
