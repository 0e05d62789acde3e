/*
 * Holds three public counters, each starting at zero, for callers to read and update directly.
 */
package app.ui;

public class CounterState {
    public int countA;
    public int countB;
    public int countC;

    public CounterState() {
        countA = 0;
        countB = 0;
        countC = 0;
    }
}
