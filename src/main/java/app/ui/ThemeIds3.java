/*
 * Holds one static int that any code may reassign.
 */
package app.ui;

public final class ThemeIds3 {

    public static int themeId = 2131230966;
}
