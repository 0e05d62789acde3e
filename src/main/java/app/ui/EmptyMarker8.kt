/*
 * Declares a class with no members, fields or constructor parameters.
 */
package app.ui

class EmptyMarker8
