/*
 * Holds one shared static double, initially 0.0, that any code may reassign.
 */
package app.ui;

public class DefaultDoubles {
    public static double value = 0.0;
}
