package vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ViewBinding;

import com.weltatro.bus.R;

/** The verified card fragment's views (layout id_card_verified_fragment). */
public final class IdCardVerifiedBinding implements ViewBinding {
    private final View root;
    public final Button confirmButton;
    public final Button cancelButton;
    public final TextView titleText;
    public final TextView detailText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextView errorText;

    private IdCardVerifiedBinding(View root) {
        this.root = root;
        confirmButton = root.findViewById(R.id.confirmButton);
        cancelButton = root.findViewById(R.id.cancelButton);
        titleText = root.findViewById(R.id.titleText);
        detailText = root.findViewById(R.id.detailText);
        subtitleText = root.findViewById(R.id.subtitleText);
        iconImage = root.findViewById(R.id.iconImage);
        errorText = root.findViewById(R.id.errorText);
    }

    public static IdCardVerifiedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new IdCardVerifiedBinding(inflater.inflate(R.layout.id_card_verified_fragment, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
