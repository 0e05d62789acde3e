/*
 * Holds typed references to the views of the fingerprint dialog layout: a scroll-view root, a
 * linear layout of rows, and a constraint-layout header with a title, subtitle, summary text and
 * icon. The inflate methods create the layout and pass its root to bind. Bind looks up each child
 * by id and throws a NullPointerException naming the resource of any missing id. The getters then
 * return the stored views.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltatro.bus.R;

public final class FingerprintBinding implements ViewBinding {

    public final ScrollView root;

    public final LinearLayout contentLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    public final ImageView iconView;

    public final ConstraintLayout contentContainer;

    public FingerprintBinding(
            ScrollView root,
            LinearLayout contentLayout,
            TextView titleText,
            TextView subtitleText,
            TextView footerText,
            ImageView iconView,
            ConstraintLayout contentContainer) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.iconView = iconView;
        this.contentContainer = contentContainer;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /** The rows' container (its first child is the header). */
    public LinearLayout getContainer() {
        return contentLayout;
    }

    /** The header: the face, its title, subtitle and summary. */
    public ConstraintLayout getContent() {
        return contentContainer;
    }

    public TextView getTitle() {
        return titleText;
    }

    public TextView getSubtitle() {
        return subtitleText;
    }

    public TextView getSummary() {
        return footerText;
    }

    public ImageView getIcon() {
        return iconView;
    }

    /**
     * Inflates without a parent, so the root is returned detached.
     */
    public static FingerprintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FingerprintBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches the view. The parent only supplies layout parameters,
        // and the explicit addView below does the attaching. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.view_fingerprint_dialog_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so if a child is missing the exception is thrown
        // while the root is already inside the parent.
        return bind(root);
    }

    /**
     * Every child lookup follows the same pattern: find the view by id, and if it is absent throw
     * a NullPointerException. Its message is a decoded prefix followed by the full resource name
     * of that id, for example the name of R.id.title_text. The local id is reassigned before each
     * lookup, so the message names the lookup that failed.
     */
    public static FingerprintBinding bind(View rootView) {

        int id = R.id.contentLayout;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            int key;
            // The message prefix is derived at run time from StringKeys.base() through
            // CryptoUtil.decodeText, and the same expression repeats in every check below.
            throw new NullPointerException(CryptoUtil.decodeText("", (short) (((key = StringKeys.base()) | 0xfffff672) & (~key | ~-2446))).concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            int key;
            throw new NullPointerException(CryptoUtil.decodeText("", (short) (((key = StringKeys.base()) | 0xfffff672) & (~key | ~-2446))).concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.subtitle_text;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            int key;
            throw new NullPointerException(CryptoUtil.decodeText("", (short) (((key = StringKeys.base()) | 0xfffff672) & (~key | ~-2446))).concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.footer_text;
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            int key;
            throw new NullPointerException(CryptoUtil.decodeText("", (short) (((key = StringKeys.base()) | 0xfffff672) & (~key | ~-2446))).concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.icon_view;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            int key;
            throw new NullPointerException(CryptoUtil.decodeText("", (short) (((key = StringKeys.base()) | 0xfffff672) & (~key | ~-2446))).concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.container;
        ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentContainer == null) {
            int key;
            throw new NullPointerException(CryptoUtil.decodeText("", (short) (((key = StringKeys.base()) | 0xfffff672) & (~key | ~-2446))).concat(rootView.getResources().getResourceName(id)));
        }

        // The root is cast rather than looked up. Binding a view that is not a ScrollView throws
        // ClassCastException here, after all six children have been found.
        return new FingerprintBinding(
                (ScrollView) rootView,
                contentLayout,
                titleText,
                subtitleText,
                footerText,
                iconView,
                contentContainer);
    }
}
