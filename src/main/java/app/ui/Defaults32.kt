/*
 * Holds a single compile-time default constant whose value is zero.
 */
package app.ui

internal object Defaults32 { const val DEFAULT = 0 }
