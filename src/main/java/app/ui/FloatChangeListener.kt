/*
 * Forwards each Float change to the callback that owner returns at the moment of the call.
 */
package app.ui

internal class FloatChangeListener(val owner: FloatOwner) : AlphaTarget {
    override fun onChanged(f: Float) {
        owner.callback().invoke(f)
    }
}
