/*
 * Declares an empty class with no state and no members.
 */
package app.ui

class EmptyMarker18
