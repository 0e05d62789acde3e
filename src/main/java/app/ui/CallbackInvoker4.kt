/*
 * Releases focus held for the stored page state whenever the handler is invoked.
 */
package app.ui

class CallbackInvoker4(val state: PageState) : ActionHandler<Unit> {
    override fun invoke() {
        this.release()
    }

    fun release() {
        FocusOwner.release(this.state)
    }
}
