/*
 * Holds two public mutable static fields, set once when the class loads.
 */
package app.ui;

public class SharedDefaults {
    public static double value;
    public static String label;
    static {
        value = 0.0;
        label = "";
    }
}
