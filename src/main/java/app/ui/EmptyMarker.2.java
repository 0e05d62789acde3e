/*
 * Declares a final class whose body is empty, with no members.
 */
package app.ui;

public final class EmptyMarker {
}
