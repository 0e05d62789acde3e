/*
 * Holds four mutable static int dimension identifiers, each named by its own hex value.
 */
package app.ui;

public final class DimenIds3 {
    public static int dimen_7f060383 = 2131100547;
    public static int dimen_7f060380 = 2131100544;
    public static int dimen_7f06035c = 2131100508;
    public static int dimen_7f06035e = 2131100510;
}
