/*
 * A single shared ActivityCallback built with a null argument, declaring no members of its own.
 */
package app.ui

object EmptyStateSpec : ActivityCallback(null)
