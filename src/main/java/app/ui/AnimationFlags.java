/*
 * Declares six int constants holding the values zero through five.
 */
package app.ui;

public interface AnimationFlags {
    int FLAG_FOUR = 0x4;
    int FLAG_THREE = 0x3;
    int FLAG_ONE = 0x1;
    int FLAG_FIVE = 0x5;
    int FLAG_ZERO = 0x0;
    int FLAG_TWO = 0x2;
}
