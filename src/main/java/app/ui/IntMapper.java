/*
 * Declares a single-method mapping from one int to another.
 */
package app.ui;

public interface IntMapper {
    int map(int value);
}
