/*
 * Seven mutable static int fields named as theme resources; not being final, they are read as
 * current values, not inlined constants.
 */
package app.ui;

public final class ThemeIds2 {
    public static int themeRes1 = 2131951883;
    public static int themeRes2 = 2131951877;
    public static int themeRes3 = 2131951907;
    public static int themeRes4 = 2131951690;
    public static int themeRes5 = 2131951900;
    public static int themeRes6 = 2131951906;
    public static int themeRes7 = 2131951698;
}
