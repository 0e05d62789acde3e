/*
 * Wraps the settings item layout's views in typed fields. inflate builds the view tree and hands
 * it to bind, which finds each child by id, binds the parent child as a nested ItemHeaderBinding,
 * and builds the binding. Required children must all exist; three optional layouts may be null. If
 * a required child is missing, bind throws a NullPointerException naming it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Built by ItemHeaderBinding.bind on the child with id parent, so header views are reached
     * through this nested binding.
     */
    @NonNull
    public final ItemHeaderBinding parentBinding;

    @NonNull
    public final TextInputEditText primaryInput;

    @NonNull
    public final TextInputLayout primaryInputLayout;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * Optional, like actionLayout and contentLayout: bind stores whatever the lookup returns, so
     * this is null when the root has no such child; check before use.
     */
    @Nullable
    public final LinearLayout titleLayout;

    @Nullable
    public final LinearLayout actionLayout;

    @NonNull
    public final TextInputEditText secondaryInput;

    @NonNull
    public final TextInputLayout secondaryInputLayout;

    @Nullable
    public final LinearLayout contentLayout;

    public ItemSettingsBinding(@NonNull ConstraintLayout rootView, @Nullable LinearLayout contentLayout,
            @Nullable LinearLayout titleLayout, @NonNull ConstraintLayout containerLayout,
            @NonNull MaterialCardView cardView, @NonNull LinearLayout headerLayout, @NonNull ItemHeaderBinding parentBinding,
            @NonNull TextInputEditText primaryInput, @NonNull TextInputLayout primaryInputLayout,
            @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
            @Nullable LinearLayout actionLayout, @NonNull TextInputEditText secondaryInput,
            @NonNull TextInputLayout secondaryInputLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleLayout = titleLayout;
        this.containerLayout = containerLayout;
        this.cardView = cardView;
        this.headerLayout = headerLayout;
        this.parentBinding = parentBinding;
        this.primaryInput = primaryInput;
        this.primaryInputLayout = primaryInputLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionLayout = actionLayout;
        this.secondaryInput = secondaryInput;
        this.secondaryInputLayout = secondaryInputLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add getRoot() to a container
     * itself.
     */
    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root;
        // Always inflates with attachToRoot false, so inflate returns the new root rather than
        // parent; parent only supplies layout params.
        root = inflater.inflate(LayoutIds8.itemSettings, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsBinding bind(@NonNull View rootView) {
        // Optional children are fetched first and never checked; a null result is kept as is.
        LinearLayout contentLayout = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.content);
        LinearLayout titleLayout = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.title_layout);
        // The root itself must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException before any required check.
        ConstraintLayout cardViewResult = (ConstraintLayout) rootView;
        // missingId is set to each required id just before its lookup, so a failed check leaves it
        // naming that child; if card and header_layout exist but parent doesn't, parent is
        // reported.
        int missingId = R.id.card;
        MaterialCardView cardview = (MaterialCardView) ViewLookup.findChildViewById(rootView, missingId);
        if (cardview != null) {
            missingId = R.id.header_layout;
            LinearLayout headerLayout = (LinearLayout) ViewLookup.findChildViewById(rootView, missingId);
            if (headerLayout != null) {
                missingId = R.id.parent;
                View parentView = ViewLookup.findChildViewById(rootView, missingId);
                if (parentView != null) {
                    // The header child is bound into its own binding before the remaining lookups
                    // run.
                    ItemHeaderBinding parentBinding = ItemHeaderBinding.bind(parentView);
                    missingId = R.id.primary_input;
                    TextInputEditText primaryInput = (TextInputEditText) ViewLookup.findChildViewById(rootView,
                            missingId);
                    if (primaryInput != null) {
                        missingId = R.id.primary_input_layout;
                        TextInputLayout primaryInputLayout = (TextInputLayout) ViewLookup.findChildViewById(rootView,
                                missingId);
                        if (primaryInputLayout != null) {
                            missingId = R.id.title;
                            AppCompatTextView titleView = (AppCompatTextView) ViewLookup.findChildViewById(rootView,
                                    missingId);
                            if (titleView != null) {
                                missingId = R.id.subtitle;
                                AppCompatTextView subtitleView = (AppCompatTextView) ViewLookup
                                        .findChildViewById(rootView, missingId);
                                if (subtitleView != null) {
                                    // action_layout is optional, so it is looked up by id directly
                                    // and leaves missingId alone.
                                    LinearLayout actionLayout = (LinearLayout) ViewLookup.findChildViewById(rootView,
                                            R.id.action_layout);
                                    missingId = R.id.secondary_input;
                                    TextInputEditText secondaryInput = (TextInputEditText) ViewLookup
                                            .findChildViewById(rootView, missingId);
                                    if (secondaryInput != null) {
                                        missingId = R.id.secondary_input_layout;
                                        TextInputLayout secondaryInputLayout = (TextInputLayout) ViewLookup
                                                .findChildViewById(rootView, missingId);
                                        if (secondaryInputLayout != null) {
                                            // Reached only when every required lookup succeeded;
                                            // the root goes in as both rootView and
                                            // containerLayout.
                                            return new ItemSettingsBinding(cardViewResult, contentLayout,
                                                    titleLayout, cardViewResult, cardview, headerLayout,
                                                    parentBinding, primaryInput, primaryInputLayout, titleView,
                                                    subtitleView, actionLayout, secondaryInput,
                                                    secondaryInputLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed required lookup falls through the nested ifs to here with missingId holding
        // that child's id; its full resource name becomes the message tail.
        String missingResourceName = rootView.getResources().getResourceName(missingId);
        // decode the message prefix
        int key = CipherKey.value();
        // (a | b) & (~a | ~b) equals a ^ b, so offset is the key XORed with the literal, truncated
        // to short; addend below is built the same way.
        short offset = (short) ((key | 0x39ea) & (~key | ~14826));
        int key1 = CipherKey.value();
        short addend = (short) ((key1 | 0x3816) & (~key1 | ~14358));
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Each code point is shifted down by offset plus its position, so equal characters map
            // differently at different positions.
            int value = mapper.toValue(codePoint) - (offset + count);
            // adds addend to value bit by bit
            int carry = addend;
            // XOR adds without carry, AND shifted left is the carry; for value 5 and addend 3: 6
            // carry 2, 4 carry 4, 0 carry 8, 8 carry 0, giving 8.
            while (carry != 0) {
                int sum = value ^ carry;
                carry = (value & carry) << 1;
                value = sum;
            }
            chars[count] = mapper.fromValue(value);
            count++;
        }
        // The caller gets a NullPointerException whose message is the built prefix followed by the
        // missing child's resource name; no binding is returned.
        throw new NullPointerException(new String(chars, 0, count).concat(missingResourceName));
    }
}
