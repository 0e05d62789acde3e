package app.ui;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Listener for the onCancel event of a dialog.
 * When the dialog is canceled, this listener forwards the cancel event to the associated DialogFragment,
 * if the fragment still has a dialog.
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {
    // The DialogFragment that owns the dialog being canceled
    public final DialogFragment dialogFragment;

    /**
     * Constructs a DialogCancelListener with the provided DialogFragment.
     * @param fragment the DialogFragment instance to be associated with this listener.
     */
    public DialogCancelListener(DialogFragment fragment) {
        this.dialogFragment = fragment;
    }

    /**
     * Called when the dialog is canceled.
     * If the dialog still exists, forwards the cancel event to the associated DialogFragment.
     * @param dialog the DialogInterface representing the dialog that was canceled.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (dialogFragment.mDialog != null) {
            // Forward the cancel event to the associated DialogFragment
            dialogFragment.onCancel(dialogFragment.mDialog);
        }
    }
}
