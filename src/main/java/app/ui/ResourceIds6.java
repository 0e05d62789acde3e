/*
 * Dialog style resource ids held as public static non-final ints, so readers get whatever value is
 * currently assigned.
 */
package app.ui;

public final class ResourceIds6 {
    public static int STYLE_DIALOG_LABEL = 2132018046;
    public static int STYLE_DIALOG_BUTTON = 2132018047;
    public static int STYLE_DIALOG_HINT = 2132017645;
    public static int STYLE_DIALOG_ERROR = 2132017641;
    public static int STYLE_DIALOG_ACTION = 2132017642;
    public static int STYLE_DIALOG_TITLE = 2132017644;
    public static int STYLE_DIALOG_BODY = 2132017643;
}
