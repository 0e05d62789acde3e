/*
 * Holds two adjacent int constants, 33 and 34, with no behaviour.
 */
package app.ui;

public final class StateConstants2 {
    public static final int FIRST = 33;
    public static final int SECOND = 34;
}
