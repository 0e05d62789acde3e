/*
 * Singleton holding one fixed FloatQuad of four float defaults, read directly.
 */
package app.ui

object ThemeDefaults5 {

    val defaultValues: FloatQuad = FloatQuad(0.16f, 0.1f, 0.08f, 0.1f)
}
