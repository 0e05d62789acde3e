package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltatro.bus.R;

/** The fingerprint configuration's views (layout fingerprint_configuration) under the names its fragment reads. */
public final class SettingsPanelBinding implements ViewBinding {

    public final View root;
    public final LinearLayout contentLayout;
    public final TextView primaryText;
    public final TextView hintText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final CompoundButton firstCheckBox;
    public final TextView statusText;
    public final CompoundButton secondCheckBox;
    public final TextView fourthText;
    public final TextView captionText;
    public final Button saveButton;
    public final LinearLayout footerLayout;
    public final LinearLayout rowLayout;
    public final TextView footerText;

    private SettingsPanelBinding(View root) {
        this.root = root;
        contentLayout = root.findViewById(R.id.content_layout);
        primaryText = root.findViewById(R.id.primary_text);
        hintText = root.findViewById(R.id.hint_text);
        secondaryText = root.findViewById(R.id.secondary_text);
        tertiaryText = root.findViewById(R.id.tertiary_text);
        firstCheckBox = root.findViewById(R.id.first_check_box);
        statusText = root.findViewById(R.id.status_text);
        secondCheckBox = root.findViewById(R.id.second_check_box);
        fourthText = root.findViewById(R.id.fourth_text);
        captionText = root.findViewById(R.id.caption_text);
        saveButton = root.findViewById(R.id.save_button);
        footerLayout = root.findViewById(R.id.footer_layout);
        rowLayout = root.findViewById(R.id.row_layout);
        footerText = root.findViewById(R.id.footer_text);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SettingsPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fingerprint_configuration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SettingsPanelBinding(root);
    }
}
