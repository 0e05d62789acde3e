/*
 * A scheduled task that resumes a continuation: after the delay given to the superclass, run
 * resumes action with Unit on receiver, and toString appends the action.
 */
package app.ui

class ActionRunnable5 : ScheduledTask {
    val receiver: ActionReceiver5
    val action: PendingContinuation<Unit>

    constructor(receiver: ActionReceiver5, delay: Long, action: PendingContinuation<Unit>) : super(delay) {
        this.receiver = receiver
        this.action = action
    }

    override fun run() {
        action.resumeOn(receiver, Unit)
    }

    override fun toString(): String {
        return super.toString() + action
    }
}
