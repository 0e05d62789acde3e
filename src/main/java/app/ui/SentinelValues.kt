/*
 * Two integer constants, MIN as -3 and NONE as -1, declared const so each use is inlined at
 * compile time.
 */
package app.ui

object SentinelValues {
    const val MIN = -3
    const val NONE = -1
}
