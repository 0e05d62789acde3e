/*
 * A single shared ActivityCallback instance that overrides nothing.
 */
package app.ui

object EmptyState5 : ActivityCallback()
