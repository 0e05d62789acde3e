package vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.ui.ViewBinding;

import com.weltatro.bus.R;

/** The ID card replace fragment's views (layout id_card_replace_fragment): two buttons and two texts. */
public final class IdCardReplaceBinding implements ViewBinding {
    private final View root;
    public final Button messageView;
    public final Button titleView;
    public final TextView subtitle;
    public final TextView description;

    private IdCardReplaceBinding(View root) {
        this.root = root;
        messageView = root.findViewById(R.id.messageView);
        titleView = root.findViewById(R.id.titleView);
        subtitle = root.findViewById(R.id.subtitle);
        description = root.findViewById(R.id.description);
    }

    public static IdCardReplaceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new IdCardReplaceBinding(inflater.inflate(R.layout.id_card_replace_fragment, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
