/*
 * Singleton with no members of its own, used only as an ExtensionMarker.
 */
package app.ui

public object Empty : ExtensionMarker
