/*
 * Pairs an activity result callback with the contract that produces its output type, read back
 * through two getters.
 */
package app.ui

internal class Pair2<O>(
    private val first: ActivityResultCallback<O>,
    private val second: ActivityResultContract<*, O>,
) {
    fun getFirst(): ActivityResultCallback<O> = first

    fun getSecond(): ActivityResultContract<*, O> = second
}
