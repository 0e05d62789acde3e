package app.ui

/**
 * Gives read access to a value plus a flag telling whether it has been set.
 */
interface ValueHolder20<T> {
    val value: T

    fun isSet(): Boolean
}
