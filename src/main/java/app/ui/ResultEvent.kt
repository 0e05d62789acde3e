package app.ui

import android.os.Message

/**
 * The core's answer to an activation, from its queue message (what 4, action 2 in arg1, the answer in arg2): the
 * answers that the waiting screen's handler ([BankIdMessageHandler4]) shows as dialogs 114, 110 and 109, and its
 * retry, are the activation screen's REJECT, ABORT, FAIL and RETRY; the others ask nothing of the screen.
 */
class ResultEvent(message: Message) : AuthEvent {
    private val answer = message.arg2

    fun kind(): ResultKind = when (answer) {
        1 -> ResultKind.REJECT
        4 -> ResultKind.RETRY
        6 -> ResultKind.FAIL
        7 -> ResultKind.ABORT
        else -> ResultKind.NONE
    }
}
