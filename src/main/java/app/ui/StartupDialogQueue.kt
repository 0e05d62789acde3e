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
    fun enqueueAndShow(
        logger: ActionKind2,
        owner: Int,
        priority: Int,
        priority2: Int,
        level: Int = 0,
        callback: Function0<Unit> = {}
    ) {
        StringHelper2.record(StartupActivity.reflectTarget, owner)
        synchronized(lock) {
            pending.add(SeqEntry(owner, logger, priority, priority2, level, callback))
            if (pending.size == 1) showNext()
        }
    }

    /**
     * Add a dialog to the queue without triggering display.
     * Thread-safe.
     */
    fun addDialog(
        logger: ActionKind2,
        owner: Int,
        priority: Int,
        priority2: Int,
        level: Int = 0,
        callback: Function0<Unit> = {}
    ) {
        StringHelper2.record(StartupActivity.reflectTarget, owner)
        synchronized(lock) {
            pending.add(SeqEntry(owner, logger, priority, priority2, level, callback))
        }
    }

    /**
     * Returns the level of the head entry, or -1 if empty. Thread-safe.
     */
    fun peekType(): Int {
        synchronized(lock) {
            return pending.peek()?.level ?: -1
        }
    }

    /**
     * Called when a dialog is dismissed. Completes the head entry if it is a
     * level 9 request.
     */
    fun onDismissed(dialog: DialogInterface) {
        dismissHead(9)
    }

    /**
     * Handle the head entry according to its level. Takes the queue lock.
     */
    private fun showNext() {
        synchronized(lock) {
            val topEntry = pending.peek() ?: return

            when (topEntry.level) {
                9 -> {
                    // Show a dialog and complete the entry once it is dismissed.
                    val dialog = TaskCompleteHandler.instance.createDialog(
                        activity,
                        topEntry.owner,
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
                    StartupActivity.showLoading(activity)
                }
                13 -> {
                    // Nothing to show; complete the entry right away.
                    dismissHead(13)
                }
                else -> {
                    // Entries with priority 6 skip the logging and state update.
                    if (topEntry.priority != 6) {
                        val appInstance = activity.application
                        EventLogger.log(appInstance, "")

                        val bankIDApp = appInstance as BankIDApplication
                        val appState = bankIDApp.appComponent().appState()

                        appState.setCounter(topEntry.priority + 0x10000 - (topEntry.priority and 0x10000))
                    }

                    // If the activity handles this entry, keep it at the head and
                    // stay busy; otherwise complete it.
                    val bankIdMsg = activity.bankIdObserver(topEntry.level)
                        .check(topEntry.subtype)
                    if (bankIdMsg.isAllowed(activity)) {
                        controller.setBusy(true)
                        return
                    }

                    dismissHead(topEntry.level)
                }
            }
        }
    }

    /**
     * Pops the head element if it matches [expectedType], invokes its
     * completion callback, and shows the next dialog if any remain.
     */
    fun dismissHead(expectedType: Int) {
        synchronized(lock) {
            val top = pending.peek() ?: return
            if (top.level != expectedType) return

            pending.remove()
            top.callback.invoke()

            if (pending.isEmpty()) {
                controller.onQueueEmpty(top.priority != 6)
            } else {
                showNext()
            }
        }
    }
}
