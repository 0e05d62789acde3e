/*
 * Callback that, on each call, stores the block's current result into the flag.
 */
package app.ui

class FlagSetter(private val flag: FlagHolder2, private val block: () -> Boolean) : () -> Unit {
    override fun invoke() { flag.value = block() }
}
