/*
 * Declares one constant, flag, implicitly public static final and zero.
 */
package app.ui;

public interface Flags3 {
    int flag = 0;
}
