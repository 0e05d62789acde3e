/*
 * Holds one mutable static int shared by all callers, starting at zero.
 */
package app.ui;

public class IntHolder {
    public static int value = 0;
}
