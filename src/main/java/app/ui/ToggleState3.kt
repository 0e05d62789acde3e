/*
 * Holds two mutable flags and a replaceable callback. result2 forwards each event to the current
 * onResult.
 */
package app.ui

class ToggleState3(
    callCb: Boolean,
    cancelCb: Boolean,
    onResult: (Event3) -> Unit
) : BaseFilter(), ConsentCallback {

    companion object {
        const val DEFAULT_SIZE = 8
    }

    private var cancelCb: Boolean = cancelCb
        get() = field

    private var callCb: Boolean = callCb
        get() = field

    /**
     * Because this is a var, result2 uses whichever callback is assigned at the time of the call.
     */
    var onResult: (Event3) -> Unit = onResult

    override fun result2(event: Event3) {
        return onResult(event)
    }

    /**
     * isSelected reports callCb and isActive reports cancelCb.
     */
    override fun isSelected(): Boolean {
        return callCb
    }

    override fun isActive(): Boolean {
        return cancelCb
    }

    /**
     * Reads and writes cancelCb, so it always matches isActive.
     */
    var isEnabled: Boolean
        get() = cancelCb
        set(cancelCb) {
            this.cancelCb = cancelCb
        }

    /**
     * Backed by callCb, so it always matches isSelected.
     */
    var isVisible: Boolean
        get() = callCb
        set(callCb) {
            this.callCb = callCb
        }
}
