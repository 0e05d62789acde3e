/*
 * Forwards each changed value to a function and takes equality and hash from that function, so two
 * observers that wrap the same function compare equal.
 */
package app.ui

private class DelegatingObserver2(
    private val block: Function1<Any?, Unit>
) : ValueObserver, GraphicsState4 {
    override fun equals(other: Any?): Boolean {
        if (other is ValueObserver && other is GraphicsState4) return key() == other.key()
        return false
    }

    override fun hashCode() = key().hashCode()

    override fun onChanged(value: Any?) = block(value)

    override fun key() = block
}
