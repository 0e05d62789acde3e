/*
 * Twenty integer fields named as string resource ids, each with a fixed starting value.
 */
package app.ui;

public final class StringResIds {
    /**
     * The fields are static but not final, so any code can overwrite them at runtime and every
     * reader sees the latest value; the compiler cannot inline them as constants.
     */
    public static int resStringA01 = 2131951891;
    public static int resStringA02 = 2131951691;
    public static int resStringA03 = 2131951876;
    public static int resStringA04 = 2131951902;
    public static int resStringA05 = 2131951713;
    public static int resStringA06 = 2131951665;
    public static int resStringA07 = 2131951886;
    public static int resStringA08 = 2131951875;
    public static int resStringA09 = 2131951898;
    public static int resStringA10 = 2131951895;
    public static int resStringA11 = 2131951712;
    public static int resStringA12 = 2131951901;
    public static int resStringA13 = 2131951646;
    public static int resStringA14 = 2131951693;
    public static int resStringA15 = 2131951885;
    public static int resStringA16 = 2131951695;
    public static int resStringA17 = 2131951664;
    public static int resStringA18 = 2131951896;
    public static int resStringA19 = 2131951903;
    public static int resStringA20 = 2131951897;
}
