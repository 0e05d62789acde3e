/*
 * Declares an internal class that has no constructor parameters or members.
 */
package app.ui

internal class EmptyHolder50
