/*
 * Holds direct references to the views of the fingerprint_conditions layout so callers can reach
 * them without repeated lookups. Either inflate method builds the layout and passes its root to
 * bind. bind looks up each child by id, stops at the first lookup that returns null and throws
 * with that id's resource name, and otherwise builds the holder. The root view fills both
 * rootLayout and rlRoot.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weltatro.bus.R;

public final class ViewBinding3 implements ViewBinding {

    public final RelativeLayout rootLayout;

    public final Button actionButton;

    public final LinearLayout linearLayout;

    public final ScrollView scrollView;

    public final TextView hintView;

    public final TextView descriptionView;

    public final TextView titleView;

    /**
     * bind sets this to the same root view as rootLayout, so both fields refer to one object.
     */
    public final RelativeLayout rlRoot;

    public ViewBinding3(RelativeLayout rootLayout, Button actionButton, LinearLayout linearLayout, ScrollView scrollView, TextView hintView, TextView descriptionView, TextView titleView, RelativeLayout rlRoot) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
        this.hintView = hintView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.rlRoot = rlRoot;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static ViewBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and the view is added by hand only when
     * attachToParent is true. In that case parent must be non-null. inflate(inflater) passes null
     * with false, so it never touches the parent.
     */
    public static ViewBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fingerprint_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewBinding3 bind(View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing
        missingId:
        {
            // id is set before each lookup so that after a break it still names the lookup that
            // failed. The order of these lookups therefore decides which id is reported when
            // several are absent.
            id = R.id.action_button;
            Button actionButton = ViewFinder.find(rootView, id);
            if(actionButton == null) break missingId;
            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewFinder.find(rootView, id);
            if(linearLayout == null) break missingId;
            id = R.id.scroll_view;
            ScrollView scrollView = ViewFinder.find(rootView, id);
            if(scrollView == null) break missingId;
            id = R.id.hint_view;
            TextView hintView = ViewFinder.find(rootView, id);
            if(hintView == null) break missingId;
            id = R.id.description_view;
            TextView descriptionView = ViewFinder.find(rootView, id);
            if(descriptionView == null) break missingId;
            id = R.id.title_view;
            TextView titleView = ViewFinder.find(rootView, id);
            if(titleView == null) break missingId;

            // The root is cast rather than looked up, so a root that is not a RelativeLayout
            // throws ClassCastException here instead of the NullPointerException below.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            return new ViewBinding3((RelativeLayout) rootView, actionButton, linearLayout, scrollView, hintView, descriptionView, titleView, rlRoot);
        }
        // This is reached only through a break, so id holds the failed lookup. Its full resource
        // name is appended to the text returned by the decode call to form the exception message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ReflectionUtils2.decode("", (short) (SeededRandom.next() ^ 0x3a53), (short) (SeededRandom.next() ^ 0x2ad3)).concat(missingResourceName));
    }
}
