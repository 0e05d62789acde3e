/*
 * Holds one mutable public static int value shared across the program.
 */
package app.ui;

public final class ViewIds2 {
    public static int id = 2131362804;
}
