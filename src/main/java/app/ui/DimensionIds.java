/*
 * Holds twenty-three static int values under numbered names. The fields are public and not final,
 * so any code can overwrite them at runtime, and readers see the latest assignment rather than a
 * compile-time constant. Because they are not constants, they cannot serve as switch case labels.
 */
package app.ui;

public final class DimensionIds {
    public static int dimenId01 = 2131165990;
    public static int dimenId02 = 2131165277;
    public static int dimenId03 = 2131165987;
    public static int dimenId04 = 2131165996;
    public static int dimenId05 = 2131165282;
    public static int dimenId06 = 2131165276;
    public static int dimenId07 = 2131165989;
    public static int dimenId08 = 2131166000;
    public static int dimenId09 = 2131165986;
    public static int dimenId10 = 2131165999;
    public static int dimenId11 = 2131165994;
    public static int dimenId12 = 2131165991;
    public static int dimenId13 = 2131165280;
    public static int dimenId14 = 2131165995;
    public static int dimenId15 = 2131165274;
    public static int dimenId16 = 2131165278;
    public static int dimenId17 = 2131165988;
    public static int dimenId18 = 2131165279;
    public static int dimenId19 = 2131165275;
    public static int dimenId20 = 2131165998;
    public static int dimenId21 = 2131165992;
    public static int dimenId22 = 2131165997;
    public static int dimenId23 = 2131165993;
}
