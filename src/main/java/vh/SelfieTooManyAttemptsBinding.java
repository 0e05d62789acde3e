package vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltatro.bus.R;

/** The selfie too-many-attempts page (layout selfie_too_many_attempts): the views its fragment binds. */
public final class SelfieTooManyAttemptsBinding {
    private final View root;
    public final TextView title;
    public final ImageView image;
    public final Button button;

    private SelfieTooManyAttemptsBinding(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        this.image = root.findViewById(R.id.image);
        this.button = root.findViewById(R.id.button);
    }

    public static SelfieTooManyAttemptsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SelfieTooManyAttemptsBinding(inflater.inflate(R.layout.selfie_too_many_attempts, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
