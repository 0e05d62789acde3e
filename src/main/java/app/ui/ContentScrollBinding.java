/*
 * Binds the content_scroll layout to typed fields. inflate loads the layout, and bind looks up
 * five child views by id in a fixed order and stores them with the root in final fields. The root
 * must be a ScrollView, and it is stored twice, as rootView and as scrollView. If any child is
 * missing, bind throws NullPointerException naming the first id that was not found.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import com.weltatro.bus.R;

public final class ContentScrollBinding implements ViewBinding {
    public final Button actionButton;
    public final TextView captionView;
    public final TextView footerView;
    public final ScrollView rootView;
    public final ScrollView scrollView;
    public final TextView subtitleView;
    public final TextView titleView;

    public ContentScrollBinding(ScrollView rootView2, Button actionButton2, TextView titleView2, TextView subtitleView2, TextView captionView2, TextView footerView2, ScrollView scrollView2) {
        this.rootView = rootView2;
        this.actionButton = actionButton2;
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.captionView = captionView2;
        this.footerView = footerView2;
        this.scrollView = scrollView2;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ContentScrollBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added afterwards, so when attachToParent is
        // true the parent must be non-null; the one-argument inflate passes null and false.
        View root = inflater.inflate(R.layout.content_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentScrollBinding bind(View rootView2) {
        String missingId;
        // id always holds the id currently being looked up, so when a lookup fails and the nested
        // checks fall through, it still names that first missing view; for example, if titleView
        // is absent, id stays R.id.titleView.
        int id = R.id.actionButton;
        Button actionButton2 = (Button) ViewFinder.findChildViewById(rootView2, id);
        if (actionButton2 != null) {
            id = R.id.titleView;
            TextView titleView2 = (TextView) ViewFinder.findChildViewById(rootView2, id);
            if (titleView2 != null) {
                id = R.id.subtitleView;
                TextView subtitleView2 = (TextView) ViewFinder.findChildViewById(rootView2, id);
                if (subtitleView2 != null) {
                    id = R.id.captionView;
                    TextView captionView2 = (TextView) ViewFinder.findChildViewById(rootView2, id);
                    if (captionView2 != null) {
                        id = R.id.footerView;
                        TextView footerView2 = (TextView) ViewFinder.findChildViewById(rootView2, id);
                        if (footerView2 != null) {
                            // The root itself serves as the scroll view, so this cast and the next
                            // one throw ClassCastException if the layout's root is not a
                            // ScrollView.
                            ScrollView scrollView2 = (ScrollView) rootView2;
                            return new ContentScrollBinding((ScrollView) rootView2, actionButton2, titleView2, subtitleView2, captionView2, footerView2, scrollView2);
                        }
                    }
                }
            }
        }
        // The message is decoded text followed by the full resource name of the missing id.
        missingId = rootView2.getResources().getResourceName(id);
        throw new NullPointerException(SingleKeyDecoder.decode("",
                (short) (KeySeedSource.seed() ^ 0x50ae)).concat(missingId));
    }
}
