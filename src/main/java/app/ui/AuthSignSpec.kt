/*
 * Holds a shared CENTER Alignment constant on an otherwise empty interface.
 */
package app.ui

interface AuthSignSpec {
    companion object {
        @JvmField
        val ALIGNMENT: Alignment = Alignment.CENTER
    }
}
