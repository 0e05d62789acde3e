/*
 * Singleton that holds one ClockFactory instance, exposed as an ArrangementSpec.
 */
package app.ui

object ModifierDefaults {
    val INSTANCE: ArrangementSpec = ClockFactory()

    fun getInstance(): ArrangementSpec = INSTANCE

    fun reset() {}
}
