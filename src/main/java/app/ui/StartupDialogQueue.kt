package app.ui

import android.content.DialogInterface
import com.weltatro.bus.activities.StartupActivity
import com.weltatro.bus.application.BankIDApplication
import java.util.PriorityQueue

/**
 * Queue of dialog requests handled by the startup activity, one at a time.
 *
 * Each entry carries a completion callback which is invoked when the entry
 * is removed from the head of the queue.
 */
class StartupDialogQueue(
    private val activity: StartupActivity,
    private val controller: StartupMessageHandler,
) {
    companion object {
        const val BUTTON_MASK = 0x0008
    }

    // Pending requests; the head is the one currently being handled.
    private val pending = PriorityQueue<SeqEntry>()
    private val lock = Any()

    /**
     * Enqueue a dialog request and start showing if the queue was empty.
     * Thread-safe.
     */
    fun queueDialog(
        logger: Enum<*>,
        owner: Int,
        priority: Int,
        priority2: Int,
        level: Int = 0,
        onConfirm: Function0<Unit> = {}
    ) {
        StringHelper2.record(StartupHelper, owner)
        synchronized(lock) {
            pending.add(SeqEntry(owner, logger, priority, priority2, level, onConfirm))
            if (pending.size == 1) showNext()
        }
    }

    /**
     * Add a dialog to the queue without triggering display.
     * Thread-safe.
     */
    fun showDialog(
        logger: Enum<*>,
        owner: Int,
        priority: Int,
        priority2: Int,
        level: Int = 0,
        onConfirm: Function0<Unit> = {}
    ) {
        StringHelper2.record(StartupHelper, owner)
        synchronized(lock) {
            pending.add(SeqEntry(owner, logger, priority, priority2, level, onConfirm))
        }
    }

    /**
     * Returns the level of the head entry, or -1 if empty. Thread-safe.
     */
    fun peekType(): Int {
        synchronized(lock) {
            return pending.peek()?.priority ?: -1
        }
    }

    /**
     * Called when a dialog is dismissed. Completes the head entry if it is a
     * level 9 request.
     */
    fun onDismissed(dialog: DialogInterface) {
        setState(9)
    }

    /**
     * Handle the head entry according to its level. Takes the queue lock.
     */
    private fun showNext() {
        synchronized(lock) {
            val topEntry = pending.peek() ?: return

            when (topEntry.priority) {
                9 -> {
                    // Show a dialog and complete the entry once it is dismissed.
                    val dialog = PlayServicesHelper.showErrorDialog(
                        activity,
                        topEntry.span,
                        BUTTON_MASK,
                    )
                    if (dialog != null) {
                        dialog.setOnDismissListener(DialogDismissListener(this))
                        controller.setBusy(true)
                        dialog.show()
                    }
                }
                10 -> {
                    controller.setBusy(true)
                }
                11 -> {
                    controller.setBusy(true)
                    activity.showLoading()
                }
                13 -> {
                    // Nothing to show; complete the entry right away.
                    setState(13)
                }
                else -> {
                    // Entries with priority 6 skip the logging and state update.
                    if (topEntry.index != 6) {
                        val appInstance = activity.application
                        EventLogger.log(appInstance, "")

                        val bankIDApp = appInstance as BankIDApplication
                        val appState = bankIDApp.account

                        appState.dispatchCounter.setCounter(topEntry.index + 0x10000 - (topEntry.index and 0x10000))
                    }

                    // If the activity handles this entry, keep it at the head and
                    // stay busy; otherwise complete it.
                    val bankIdMsg = activity.findFlow(topEntry.priority)
                        .withAction(topEntry.owner as? ActionKind2 ?: ActionKind2.DEFAULT)
                    if (bankIdMsg.isAllowed(activity)) {
                        controller.setBusy(true)
                        return
                    }

                    setState(topEntry.priority)
                }
            }
        }
    }

    /**
     * Pops the head element if it matches [expectedType], invokes its
     * completion callback, and shows the next dialog if any remain.
     */
    fun setState(expectedType: Int) {
        synchronized(lock) {
            val top = pending.peek() ?: return
            if (top.priority != expectedType) return

            pending.remove()
            top.children.invoke()

            if (pending.isEmpty()) {
                controller.onQueueEmpty(top.index != 6)
            } else {
                showNext()
            }
        }
    }
}
