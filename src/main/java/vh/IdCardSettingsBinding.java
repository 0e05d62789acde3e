package vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ViewBinding;

import com.weltatro.bus.R;

/** The ID card settings fragment's views (layout id_card_settings_fragment): the card's header, its rows, a footer. */
public final class IdCardSettingsBinding implements ViewBinding {
    private final View root;
    public final View headerContainer;
    public final ImageView avatarImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final ViewGroup rowsContainer;

    private IdCardSettingsBinding(View root) {
        this.root = root;
        headerContainer = root.findViewById(R.id.headerContainer);
        avatarImage = root.findViewById(R.id.avatarImage);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        footerText = root.findViewById(R.id.footerText);
        rowsContainer = root.findViewById(R.id.rowsContainer);
    }

    public static IdCardSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new IdCardSettingsBinding(inflater.inflate(R.layout.id_card_settings_fragment, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
