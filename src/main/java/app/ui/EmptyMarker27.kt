/*
 * A private class with no members, state or behavior.
 */
package app.ui

private class EmptyMarker27 internal constructor()
