/*
 * Declares an empty class with no state or methods.
 */
package app.ui

class EmptyMarker23
