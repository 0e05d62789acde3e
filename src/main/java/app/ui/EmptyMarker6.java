/*
 * Declares an empty interface that declares no methods or constants.
 */
package app.ui;

public interface EmptyMarker6 {
}
