package vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.weltatro.bus.R;

/** The selfie under-age terms page (layout selfie_terms_under_age): the views its fragment binds. */
public final class SelfieTermsUnderAgeBinding {
    private final View root;
    public final TextView title;
    public final TextView body;
    public final Button closeButton;

    private SelfieTermsUnderAgeBinding(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        this.body = root.findViewById(R.id.body);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    public static SelfieTermsUnderAgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SelfieTermsUnderAgeBinding(inflater.inflate(R.layout.selfie_terms_under_age, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
