/*
 * Binds one Int to a block so that it can run later with no arguments.
 */
package app.ui

internal class IntArgInvoker(
    private val block: (Int) -> Unit,
    private val arg: Int
) : Function0<Unit> {
    override fun invoke() {
        block(arg)
    }
}
