/*
 * Holds 22 resource ids as static int fields. The fields are not final, so any code can reassign
 * them at runtime. Readers then see the current value rather than a constant folded in at compile
 * time.
 */
package app.ui;

public final class ResourceIds20 {
    /**
     * The field names are numbered in sequence, but the ids they hold do not follow that order.
     */
    public static int resDimen01 = 2131165991;
    public static int resDimen02 = 2131165277;
    public static int resDimen03 = 2131165988;
    public static int resDimen04 = 2131165997;
    public static int resDimen05 = 2131165986;
    public static int resDimen06 = 2131165276;
    public static int resDimen07 = 2131165990;
    public static int resDimen08 = 2131165987;
    public static int resDimen09 = 2131166000;
    public static int resDimen10 = 2131165995;
    public static int resDimen11 = 2131165992;
    public static int resDimen12 = 2131165280;
    public static int resDimen13 = 2131165996;
    public static int resDimen14 = 2131165274;
    public static int resDimen15 = 2131165278;
    public static int resDimen16 = 2131165989;
    public static int resDimen17 = 2131165279;
    public static int resDimen18 = 2131165275;
    public static int resDimen19 = 2131165999;
    public static int resDimen20 = 2131165993;
    public static int resDimen21 = 2131165998;
    public static int resDimen22 = 2131165994;
}
