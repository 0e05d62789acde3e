/*
 * Reacts to a LifecycleOwner value by installing a DialogFragment's root view as the content of
 * its dialog. Nothing happens for a null owner, for a fragment not shown as a dialog, or when no
 * dialog exists yet.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.Objects;

public class DialogContentObserver implements ValueSink2<LifecycleOwner> {
    public final DialogFragment fragment;

    public DialogContentObserver(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.ui.ValueSink2
    public void accept(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner != null && this.fragment.mShowsDialog) {
            View requireView = this.fragment.requireView();
            // A view that already has a parent cannot be placed in the dialog, so this fails with
            // its own IllegalStateException first.
            if (requireView.getParent() != null) {
                short nextShort = (short) (PcgRandom.nextShort() ^ (-5631));
                throw new IllegalStateException(StringCrypt.decode("", nextShort));
            } else if (this.fragment.mDialog != null) {
                if (FragmentManager.isLoggable(3)) {
                    toString();
                    Objects.toString(this.fragment.mDialog);
                }
                // Runs only once the view is parentless and the dialog exists.
                this.fragment.mDialog.setContentView(requireView);
            }
        }
    }
}
