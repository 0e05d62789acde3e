/*
 * Declares a final class with no fields, constructors or methods beyond the defaults.
 */
package app.ui;

public final class ChartPlaceholder {
}
