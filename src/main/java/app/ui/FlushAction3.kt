/*
 * Function object that forwards each invocation to the held state's doFlush.
 */
package app.ui

class FlushAction3(private val outState: ComposeState) : () -> Unit {
    override fun invoke() {
        outState.doFlush()
    }
}
