/*
 * Exposes a set of static int constants, plus bulletSize, which is read from the generated R.dimen
 * table.
 */
package app.ui;

public final class DimenIds {


    /**
     * The fields are public and not final, so any code can reassign them at runtime, and later
     * readers see the new value.
     */
    public static int dimen01 = 2131165991;

    public static int dimen02 = 2131165277;

    public static int dimen03 = 2131165988;

    public static int dimen04 = 2131165997;

    public static int dimen05 = 2131165986;

    public static int dimen06 = 2131165276;

    public static int dimen07 = 2131165990;

    public static int dimen08 = 2131165987;

    public static int dimen09 = 2131166000;

    public static int dimen10 = 2131165995;

    public static int dimen11 = 2131165992;

    public static int dimen12 = 2131165280;

    public static int dimen13 = 2131165996;

    public static int dimen14 = 2131165274;

    public static int dimen15 = 2131165278;

    public static int dimen16 = 2131165989;

    public static int dimen17 = 2131165279;

    public static int dimen18 = 2131165275;

    public static int dimen19 = 2131165999;

    public static int dimen20 = 2131165993;

    public static int dimen21 = 2131165998;

    public static int dimen22 = 2131165994;

    /**
     * Unlike the literal values above, bulletSize takes its value from the generated resource
     * class when DimenIds is initialized.
     */
    public static int bulletSize = com.weltatro.bus.R.dimen.bullet_size;

}
