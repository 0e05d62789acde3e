/*
 * Holds two mutable static defaults, a double starting at zero and a text value.
 */
package app.ui;

public class DefaultValues2 {
    public static double defaultValue = 0.0d;
    public static String defaultText = "";
}
