/*
 * Holds a set of named static int constants for other code to read by name.
 */
package app.ui;

/**
 * The fields are static but not final, so Java does not inline them into callers as compile-time
 * constants. Readers get the current value at each use, and an assignment anywhere changes it for
 * every reader.
 */
public final class DimenResources {
    public static int SPACE_3 = 2131165991;
    public static int SPACE_6 = 2131165277;
    public static int MARGIN_2 = 2131165988;
    public static int SPACE_8 = 2131165997;
    public static int SPACE_4 = 2131165986;
    public static int SPACE_2 = 2131165276;
    public static int SPACE_5 = 2131165990;
    public static int SPACE_9 = 2131165987;
    public static int SPACE_10 = 2131166000;
    public static int SPACE_24 = 2131165995;
    public static int MARGIN_6 = 2131165992;
    public static int SPACE_7 = 2131165280;
    public static int MARGIN_49 = 2131165996;
    public static int MARGIN_3 = 2131165274;
    public static int MARGIN_5 = 2131165278;
    public static int SPACE_22 = 2131165989;
    public static int SPACE_16 = 2131165279;
    public static int SPACE_20 = 2131165275;
    public static int SPACE_15 = 2131165999;
    public static int SPACE_13 = 2131165993;
    public static int SPACE_12 = 2131165998;
    public static int SPACE_11 = 2131165994;
}
