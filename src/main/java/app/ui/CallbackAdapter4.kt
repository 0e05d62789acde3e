/*
 * Forwards each callback event to the builder by calling its finish method.
 */
package app.ui

class CallbackAdapter4(
    val builder: Builder3,
) : Callback9 {
    public override fun onEvent() {
        this.builder.finish()
    }
}
