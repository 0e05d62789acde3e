/*
 * Holds one style resource id in a public mutable static field.
 */
package app.ui;

public final class StyleIds5 {
    public static int styleId = 2131951899;
}
