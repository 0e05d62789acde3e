/*
 * Names three transition states as ints: none 0, start 1, end 2.
 */
package app.ui;

public interface TransitionStates {
    int STATE_NONE = 0;
    int STATE_START = 1;
    int STATE_END = 2;
}
