package core

import android.app.Activity
import com.weltatro.bus.application.BankIDActivity

/** A screen that shows dialogs by id and takes their buttons. */
interface DialogHost {

    fun createDialog(id: Int): DialogBuilder = DialogBuilder(this, id)

    /** Shows dialog [id] (Activity.showDialog is the framework's, so this name); false when the screen can show none (it is finishing). */
    fun openDialog(id: Int): Boolean = createDialog(id).show(this as Activity)

    /** A screen's dialog buttons come to its onPositiveButtonClick and onNegativeButtonClick. */
    fun onDialogPositive(id: Int) {
        (this as? BankIDActivity)?.onPositiveButtonClick(id)
    }

    fun onDialogNegative(id: Int) {
        (this as? BankIDActivity)?.onNegativeButtonClick(id)
    }

    /** A dialog left without an answer (cancelled, or its neutral button). */
    fun onDialogCancelled(id: Int) {}

    /** Gives dialog [action] its texts (through [resource]'s setters) before it shows; the default keeps them. */
    fun notifyAction(resource: DialogBuilder, action: Int) {}

    /** Asks whether the process may go on: the confirmation dialog (132). */
    fun showPendingDialog() {
        createDialog(CONFIRMATION_DIALOG).buttons(DialogButtons.YES_NO).show(this as Activity)
    }

    fun showCancelDialog() {}

    fun isDialogShowing(tag: Int): Boolean = DialogBuilder.shownIn(this as Activity)[tag]?.isShowing == true

    fun dismissDialogs() {
        val shown = DialogBuilder.shownIn(this as Activity)
        shown.values.forEach { it.dismiss() }
        shown.clear()
    }

    companion object {
        const val CONFIRMATION_DIALOG = 132
    }
}
