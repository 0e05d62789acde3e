package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.weltatro.bus.R;

/** The missing-NFC step-up page (layout step_up_missing_nfc): the views its fragment binds. */
public final class ScrollLayoutBinding7 {
    private final View root;
    public final TextView title;
    public final TextView bodyText;
    public final Button button;

    private ScrollLayoutBinding7(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        this.bodyText = root.findViewById(R.id.body_text);
        this.button = root.findViewById(R.id.button);
    }

    public static ScrollLayoutBinding7 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ScrollLayoutBinding7(inflater.inflate(R.layout.step_up_missing_nfc, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
