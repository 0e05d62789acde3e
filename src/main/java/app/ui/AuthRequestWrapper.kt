package app.ui

import android.os.Message

/** The core's message of the activation's step under way (message 14): its kind is the message's first argument. */
class AuthRequestWrapper(message: Message) {
    private val kind = message.arg1

    /** 2: a step that shows no progress. */
    fun kind(): Int = kind
}
