/*
 * Holds one nullable Float that callers set, read or clear.
 */
package app.ui

internal class FloatHolder {
    @JvmField
    var value: Float? = null

    fun set(value: Float?) {
        this.value = value
    }

    fun clear() {
        value = null
    }

    fun get(): Float? = value
}
