/*
 * Holds 28 static int fields named resId1 to resId28, each with a fixed initial value. They are
 * not final, so Java does not inline them as compile-time constants into other classes. Any code
 * reading them sees the current value, and any code may reassign them.
 */
package app.ui;

public final class ResourceIds30 {

    /**
     * Every field here follows this pattern: public, static and mutable, with no synchronization
     * around reassignment.
     */
    public static int resId1 = 2131362260;

    public static int resId2 = 2131361903;

    public static int resId3 = 2131362194;

    public static int resId4 = 2131362438;

    public static int resId5 = 2131362016;

    public static int resId6 = 2131361896;

    public static int resId7 = 2131362237;

    public static int resId8 = 2131362753;

    public static int resId9 = 2131362740;

    public static int resId10 = 2131362709;

    public static int resId11 = 2131362157;

    public static int resId12 = 2131362708;

    public static int resId13 = 2131362436;

    public static int resId14 = 2131362275;

    public static int resId15 = 2131361965;

    public static int resId16 = 2131362437;

    public static int resId17 = 2131361893;

    public static int resId18 = 2131361904;

    public static int resId19 = 2131362197;

    public static int resId20 = 2131362723;

    public static int resId21 = 2131361942;

    public static int resId22 = 2131361895;

    public static int resId23 = 2131362722;

    public static int resId24 = 2131362561;

    public static int resId25 = 2131362710;

    public static int resId26 = 2131362276;

    public static int resId27 = 2131362559;

    public static int resId28 = 2131362429;

}
