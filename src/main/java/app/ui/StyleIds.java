package app.ui;

/**
 * Container for style resource IDs.
 */
public final class StyleIds {
    /**
     * Style resource ID.
     */
    public static int styleId = 2131951643;
}
