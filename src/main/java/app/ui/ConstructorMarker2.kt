/*
 * Declares an empty marker class with no members or behavior.
 */
package app.ui

class ConstructorMarker2
