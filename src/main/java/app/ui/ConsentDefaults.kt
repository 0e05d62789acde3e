/*
 * Shared defaults: the ColorSpec.DEFAULT style and a 0.32 alpha.
 */
package app.ui

object ConsentDefaults {
    val DEFAULT_STYLE = ColorSpec.DEFAULT

    const val DEFAULT_ALPHA: Float = 0.32f
}
