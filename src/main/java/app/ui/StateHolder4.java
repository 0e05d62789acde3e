/*
 * Plain mutable holder pairing a long value with a ready flag.
 */
package app.ui;

public class StateHolder4 {
    public long value;

    public boolean ready;
}
