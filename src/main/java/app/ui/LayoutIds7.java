/*
 * Holds a single public, non-final static int identifier value.
 */
package app.ui;

public final class LayoutIds7 {
    public static int layoutId01 = 2131427367;
}
