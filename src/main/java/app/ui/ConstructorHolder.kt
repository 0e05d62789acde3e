/*
 * Declares an empty internal class with no members or state.
 */
package app.ui

@Marker4
internal class ConstructorHolder
