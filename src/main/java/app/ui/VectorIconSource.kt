/*
 * Extends Marker9 and declares no members of its own.
 */
package app.ui

public interface VectorIconSource : Marker9
