/*
 * Mutable holder for alpha, an enabled flag, an optional mode and an optional filter.
 */
package app.ui

data class EffectParams(var alpha: Float = 0f, var enabled: Boolean = true, var mode: ModeConstants3? = null, var filter: Filter? = null)
