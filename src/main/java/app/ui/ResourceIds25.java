/*
 * Holds four mutable static int resource ids under Greek-letter names.
 */
package app.ui;

public final class ResourceIds25 {
    public static int resourceIdAlpha = 2131100547;

    public static int resourceIdBeta = 2131100544;

    public static int resourceIdGamma = 2131100508;

    public static int resourceIdDelta = 2131100510;
}
