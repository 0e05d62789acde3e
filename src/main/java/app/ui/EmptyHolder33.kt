/*
 * Declares a singleton object with no members.
 */
package app.ui

object EmptyHolder33
