package app.ui

/**
 * Passes the held dialog data to the stored callback when run.
 */
class InvokeRunnable : Callback8 {
    @JvmField
    val invoke: (DialogData) -> Unit

    @JvmField
    val dialogData: DialogPayload

    constructor(t: (DialogData) -> Unit, data: DialogPayload) {
        this.invoke = t
        this.dialogData = data
    }

    override fun run() {
        invoke.invoke(dialogData)
    }
}
