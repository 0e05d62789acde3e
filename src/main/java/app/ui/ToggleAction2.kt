/*
 * Flips the held boolean on each invocation, so true becomes false.
 */
package app.ui

class ToggleAction2(
    private val flag: MutableValueHolder<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flag.value = !flag.value
    }
}
