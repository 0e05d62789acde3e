/*
 * Declares an empty final class that cannot be subclassed and has no members.
 */
package app.ui;

public final class ReservedMarker {
}
