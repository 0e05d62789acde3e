/*
 * Declares an empty internal class with no members or state.
 */
package app.ui

internal class EmptyHolder
