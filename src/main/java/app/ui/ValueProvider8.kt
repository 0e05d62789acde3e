/*
 * Interface for getting a value from a StateProducer, with a shared Default instance taken from
 * DefaultsHolder3.
 */
package app.ui

interface ValueProvider8 {
    fun <T> provide(producer: StateProducer<T>): T

    companion object {
        @JvmField
        val Default = DefaultsHolder3.Default
    }
}
