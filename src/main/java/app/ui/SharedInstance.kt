/*
 * Declares a single stateless instance with no members of its own.
 */
package app.ui

object SharedInstance
