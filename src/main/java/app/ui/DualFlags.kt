/*
 * Immutable pair of boolean flags, each false unless set.
 */
package app.ui

class DualFlags(val first: Boolean = false, val second: Boolean = false)
