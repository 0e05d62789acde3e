/*
 * Declares one reset() method with no default body for implementers.
 */
package app.ui

interface Resettable {
  fun reset()
}
