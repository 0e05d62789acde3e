/*
 * Declares an internal class with no body that implements ComposeDefaults.
 */
package app.ui

internal class EmptyMarker2 : ComposeDefaults
