/*
 * View binding for a ConstraintLayout item that holds a progress bar and a text view. inflate
 * creates the view, and bind finds both children by id or throws a NullPointerException naming the
 * first child that is missing.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressItemBinding implements RootViewProvider {
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView textView;

    public ProgressItemBinding(ConstraintLayout rootLayout,
                               ProgressBar progressBar,
                               TextView textView) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ProgressItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressItemBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds9.itemLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressItemBinding bind(View root) {
        int progressId = ResourceIds33.barId;
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChild(root, progressId);
        if (progressBar != null) {
            int textId = ResourceIds33.textId;
            TextView textView = (TextView) ViewFinder.findChild(root, textId);
            if (textView != null) {
                return new ProgressItemBinding((ConstraintLayout) root, progressBar, textView);
            }
            // Switches the reported id to the text view's, so the exception names whichever child
            // was not found.
            progressId = textId;
        }
        String missing = root.getResources().getResourceName(progressId);
        int messageKey;
        // The message is a decoded prefix followed by the resource name of the missing view.
        throw new NullPointerException(TextDecoder.decode("",
                (short) (~-32735 & (messageKey = KeyOffset.key()) | ~messageKey & ~0x7fde)).concat(missing));
    }
}
