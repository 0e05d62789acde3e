package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weltatro.bus.R;

/** The document-type help's page (layout scroll_layout3): the views its fragment binds. */
public final class ScrollLayoutBinding3 implements ViewBinding {
    public final ScrollView scrollView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ImageView icon;
    public final ImageView image;
    public final TextView footerView;
    public final Button primaryButton;
    public final Button secondaryButton;

    private ScrollLayoutBinding3(ScrollView root) {
        this.scrollView = root;
        this.titleView = root.findViewById(R.id.titleView);
        this.descriptionView = root.findViewById(R.id.descriptionView);
        this.icon = root.findViewById(R.id.icon);
        this.image = root.findViewById(R.id.image);
        this.footerView = root.findViewById(R.id.footerView);
        this.primaryButton = root.findViewById(R.id.primaryButton);
        this.secondaryButton = root.findViewById(R.id.secondaryButton);
    }

    public static ScrollLayoutBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ScrollLayoutBinding3((ScrollView) inflater.inflate(R.layout.scroll_layout3, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return scrollView;
    }
}
