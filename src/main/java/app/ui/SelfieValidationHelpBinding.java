package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.weltatro.bus.R;

/** The selfie validation help's page (layout selfie_validation_help): the views its fragment binds. */
public final class SelfieValidationHelpBinding implements ViewBinding {
    private final View root;
    public final TextView textView;
    public final TextView textView1;
    public final TextView textView2;
    public final Button button;

    private SelfieValidationHelpBinding(View root) {
        this.root = root;
        this.textView = root.findViewById(R.id.textView);
        this.textView1 = root.findViewById(R.id.textView1);
        this.textView2 = root.findViewById(R.id.textView2);
        this.button = root.findViewById(R.id.button);
    }

    public static SelfieValidationHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SelfieValidationHelpBinding(inflater.inflate(R.layout.selfie_validation_help, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
