/*
 * State source whose holders start with the given value and record whether that value is null.
 */
package app.ui

internal class ValueState<T>(
    initializer: () -> T,
) : ValueSource6<T>(initializer) {

    override fun createHolder(value: T): ValueHolder14<T> {
        return ValueHolder14(this, value, value == null, null, null, null, false)
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
