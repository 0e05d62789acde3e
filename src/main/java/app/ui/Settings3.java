/*
 * Two mutable process-wide static settings that any code can read or write.
 */
package app.ui;

public class Settings3 {
    public static String label = "";
    public static double scale = 0;
}
