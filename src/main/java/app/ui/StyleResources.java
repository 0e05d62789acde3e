/*
 * Holds seven style resource identifiers as public static fields that are not final, so any code
 * may reassign them.
 */
package app.ui;

public final class StyleResources {
    public static int STYLE_ID_1 = 2132017644;
    public static int STYLE_ID_2 = 2132017643;
    public static int STYLE_ID_6 = 2132018047;
    public static int STYLE_ID_4 = 2132017641;
    public static int STYLE_ID_0 = 2132017645;
    public static int STYLE_ID_5 = 2132018046;
    public static int STYLE_ID_3 = 2132017642;
}
