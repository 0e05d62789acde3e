/*
 * Zero-argument callback that closes the held ConsentHandle through dismiss.
 */
package app.ui

class CloseAction(
    private val handle: ConsentHandle
) : LambdaBase(0), Function0<Unit> {
    override fun invoke() {
        dismiss()
    }

    fun dismiss() {
        handle.close()
    }
}
