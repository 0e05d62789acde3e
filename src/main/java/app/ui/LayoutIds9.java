package app.ui;

/** Layout ids of the activation waiting screen. */
public final class LayoutIds9 {
    public static final int layoutContent = com.weltatro.bus.R.layout.content;
}
