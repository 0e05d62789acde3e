/*
 * Holds a compile-time integer default of zero, inlined at each use.
 */
package app.ui

object IntDefaults {
    const val DEFAULT = 0
}
