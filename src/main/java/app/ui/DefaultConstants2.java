/*
 * Declares one interface constant, VALUE, fixed at zero.
 */
package app.ui;

public interface DefaultConstants2 {
    int VALUE = 0;
}
