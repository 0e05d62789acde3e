package app.ui;

// Resource ID holder class
public final class ResourceIds21 {
    public static int iconRes = 2131558588;
    public static int labelRes = 2131558587;
    public static int textRes = 2131558585;
    public static int titleRes = 2131558589;
    public static int layoutRes = 2131558590;
    public static int colorRes = 2131558586;
}
