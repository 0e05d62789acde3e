/*
 * View binding for a RelativeLayout row that holds a content view, a label TextView and a
 * ProgressBar. inflate builds the row from a layout resource and hands it to bind. bind looks up
 * the three children by id and either returns a holder for them or throws, naming the first id it
 * could not find.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ProgressItemViewHolder implements ViewBinding {
    public final View content;
    public final TextView label;
    public final ProgressBar progress;
    public final RelativeLayout root;

    public ProgressItemViewHolder(RelativeLayout rootView, View content, TextView label, ProgressBar progress) {
        this.root = rootView;
        this.content = content;
        this.label = label;
        this.progress = progress;
    }

    public RelativeLayout getRootLayout() {
        return this.root;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public static ProgressItemViewHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressItemViewHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand afterwards, so bind gets the row
        // itself and not the parent; passing true with a null parent throws NullPointerException
        // at addView.
        View root = inflater.inflate(LayoutIds9.resourceId048, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, or the constructor call throws ClassCastException once
     * all three children are found.
     */
    public static ProgressItemViewHolder bind(View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported
        int id = R.id.content;
        View content = ViewFinder.findView(rootView, id);
        if (content != null) {
            id = R.id.label;
            TextView label = (TextView) ViewFinder.findView(rootView, id);
            if (label != null) {
                id = R.id.progress;
                ProgressBar progress = (ProgressBar) ViewFinder.findView(rootView, id);
                if (progress != null) {
                    return new ProgressItemViewHolder((RelativeLayout) rootView, content, label, progress);
                }
            }
        }
        // id still holds the lookup that returned null; a missing label, for example, puts the
        // label's resource name at the end of the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringCipher.decode("", (short) (KeySource.seed() ^ 2036)).concat(resourceName));
    }
}
