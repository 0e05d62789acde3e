/*
 * Declares typed storage where each AbstractRef key's type parameter fixes its stored value type.
 */
package app.ui

abstract class PreferenceStore {
    abstract fun <T> set(
        key: AbstractRef<T>,
        value: T,
    )

    abstract fun <T> get(key: AbstractRef<T>): T

    abstract operator fun contains(key: AbstractRef<*>): Boolean

    companion object {
        public const val DEFAULT: Int = 0
    }
}
