/*
 * Holds the views of the detail layout, a ScrollView root with a card, a button, a checkbox and
 * three text views. bind looks up each child by id in a fixed order. If one is missing it throws a
 * NullPointerException whose message ends with that view's resource name. inflate builds the
 * layout and then passes it to bind.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;
import com.weltatro.bus.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for {@code detail} layout.
 */
public final class DetailBinding implements ViewBinding {
    /**
     * Returned by both getRootView and getRoot.
     */
    public final ScrollView rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final Button button;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView footerView;

    /**
     * Only stores the given views; bind is the path that finds them in a layout.
     */
    public DetailBinding(@NonNull ScrollView rootView,
            @NonNull MaterialCardView card,
            @NonNull Button button,
            @NonNull CheckBox checkBox,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView footerView) {
        this.rootView = rootView;
        this.card = card;
        this.button = button;
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    /**
     * id is updated before each lookup, so on failure it holds the first id that was not found;
     * root must be a ScrollView or the cast throws ClassCastException.
     */
    public static DetailBinding bind(@NonNull View root) {
        int id = R.id.card;
        MaterialCardView card = (MaterialCardView) ViewFinder.findChildViewById(root, id);
        if (card != null) {
            id = R.id.button;
            Button button = (Button) ViewFinder.findChildViewById(root, id);
            if (button != null) {
                id = R.id.check_box;
                CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(root, id);
                if (checkBox != null) {
                    id = R.id.title_view;
                    TextView titleView = (TextView) ViewFinder.findChildViewById(root, id);
                    if (titleView != null) {
                        id = R.id.subtitle_view;
                        TextView subtitleView = (TextView) ViewFinder.findChildViewById(root, id);
                        if (subtitleView != null) {
                            id = R.id.footer_view;
                            TextView footerView = (TextView) ViewFinder.findChildViewById(root, id);
                            if (footerView != null) {
                                return new DetailBinding((ScrollView) root, card, button,
                                        checkBox, titleView, subtitleView, footerView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message is a prefix built from
        // MissingViewKey followed by the full resource name of that id.
        String resourceName = root.getResources().getResourceName(id);
        // Decode the message prefix
        short key = (short) (MissingViewKey.get() ^ 0x1b3d);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            int value = shifter.toValue(codePoint);
            codePoints[index] = shifter.fromValue(value - (key + key + key + index));
            index++;
        }
        throw new NullPointerException(new String(codePoints, 0, index).concat(resourceName));
    }

    public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static DetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand afterwards; parent must not be null
        // when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Views are looked up after attaching, so a missing view throws even though root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public ScrollView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootView();
    }
}
