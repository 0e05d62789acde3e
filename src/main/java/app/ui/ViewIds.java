package app.ui;

public final class ViewIds {

    public static int dividerViewId = 2131558587;
    public static int titleViewId = 2131558586;
    public static int cardViewId = 2131558590;
    public static int contentViewId = 2131558440;
    public static int iconViewId = 2131558588;
    public static int actionViewId = 2131558589;
    public static int rootViewId = 2131558585;

}
