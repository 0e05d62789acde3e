package app.ui

import android.os.Message

/**
 * The selfie validation result screen as its page and its queue handler see it: the page hands it the action of the
 * button clicked ([setHandler]), which it takes as an [Event]; the handler hands it the flow's messages.
 */
interface StepCallbacks {
    fun dispatch(event: Event)

    fun onMessage(msg: Message)

    /** A button of the page was clicked; its [action] is one of the screen's events. */
    fun setHandler(action: NamedBase) {
        if (action is Event) dispatch(action)
    }
}
