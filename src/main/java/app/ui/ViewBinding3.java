package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ViewBinding3 implements LayoutBinding {

    public final RelativeLayout rootLayout;

    public final Button buttonToggle;

    public final LinearLayout linearLayout;

    public final ScrollView scrollView;

    public final TextView tvError;

    public final TextView tvLog;

    public final TextView tvOutput;

    public final RelativeLayout rlRoot;

    public ViewBinding3(RelativeLayout rootLayout, Button buttonToggle, LinearLayout linearLayout, ScrollView scrollView, TextView tvError, TextView tvLog, TextView tvOutput, RelativeLayout rlRoot) {
        this.rootLayout = rootLayout;
        this.buttonToggle = buttonToggle;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
        this.tvError = tvError;
        this.tvLog = tvLog;
        this.tvOutput = tvOutput;
        this.rlRoot = rlRoot;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static ViewBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds9.layout, parent, false);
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
            id = ResourceIds33.buttonId;
            Button buttonToggle = ViewFinder.find(rootView, id);
            if(buttonToggle == null) break missingId;
            id = ResourceIds33.linearLayoutId;
            LinearLayout linearLayout = ViewFinder.find(rootView, id);
            if(linearLayout == null) break missingId;
            id = ResourceIds33.scrollViewId;
            ScrollView scrollView = ViewFinder.find(rootView, id);
            if(scrollView == null) break missingId;
            id = ResourceIds33.tvErrorId;
            TextView tvError = ViewFinder.find(rootView, id);
            if(tvError == null) break missingId;
            id = ResourceIds33.tvLogId;
            TextView tvLog = ViewFinder.find(rootView, id);
            if(tvLog == null) break missingId;
            id = ResourceIds33.tvOutputId;
            TextView tvOutput = ViewFinder.find(rootView, id);
            if(tvOutput == null) break missingId;

            RelativeLayout rlRoot = (RelativeLayout) rootView;

            return new ViewBinding3((RelativeLayout) rootView, buttonToggle, linearLayout, scrollView, tvError, tvLog, tvOutput, rlRoot);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(ReflectionUtils2.decode("", (short) (SeededRandom.next() ^ 0x3a53), (short) (SeededRandom.next() ^ 0x2ad3)).concat(missingResourceName));
    }
}
