/*
 * Holds three mutable static values, starting empty or zero, that any code can read and write
 * without synchronisation.
 */
package app.ui;

public class GlobalState {

    public static String label = "";
    public static double ratio = 0.0;
    public static int count = 0;
}
