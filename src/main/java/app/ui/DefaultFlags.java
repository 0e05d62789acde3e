/*
 * Implements Marker20 with a static isEnabled that always returns false.
 */
package app.ui;

public class DefaultFlags implements Marker20 {
    public static boolean isEnabled() {
        return false;
    }
}
