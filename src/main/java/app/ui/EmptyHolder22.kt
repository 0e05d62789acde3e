/*
 * Declares a singleton object with no members, state or behavior.
 */
package app.ui

object EmptyHolder22
