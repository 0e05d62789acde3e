/*
 * Gives typed fields for the views of the page_layout layout. Both inflate overloads inflate that
 * layout without attaching it, add it to the parent only when asked, then hand the root to bind.
 * bind looks up each child with ViewFinder. Six required children must be present or it throws
 * NullPointerException naming the missing id, while the header and content layouts may come back
 * null. The root is cast to ScrollView and returned by both getters.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltatro.bus.R;

/**
 * View binding for page_layout.xml
 *
 * Provides type-safe access to views in page_layout.xml.
 */
public final class PageLayoutBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View dividerView;

    /**
     * Null whenever bind finds no headerLayout view, since that lookup has no missing-id check.
     * The same holds for contentLayout below, so callers must test both before use.
     */
    @Nullable
    public final ConstraintLayout headerLayout;

    @Nullable
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    /**
     * Constructor called by the static bind method
     */
    public PageLayoutBinding(
            @NonNull ScrollView rootView,
            @NonNull TextView titleText,
            @NonNull ImageView iconImage,
            @NonNull View dividerView,
            @Nullable ConstraintLayout headerLayout,
            @Nullable ConstraintLayout contentLayout,
            @NonNull TextView bodyText,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.bodyText = bodyText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as ScrollView so callers need no cast.
     */
    @NonNull
    public ScrollView getRootScrollView() {
        return rootView;
    }

    /**
     * Bind PageLayoutBinding to a layout view
     *
     * @param view The root view of page_layout.xml
     * @return PageLayoutBinding instance with all views initialized
     * @throws NullPointerException if any required view is not found
     */
    @NonNull
    public static PageLayoutBinding bind(@NonNull View view) {
        // Holds the id of the last required lookup. After a break it still names the view that was
        // missing, which the error message reports.
        int id;

        // Find all required views; the two constraint layouts are optional
        missingId: {
            id = R.id.titleText;
            TextView titleText = (TextView) ViewFinder.find(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = (ImageView) ViewFinder.find(view, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.divider;
            View dividerView = ViewFinder.find(view, id);
            if (dividerView == null) {
                break missingId;
            }

            // These two lookups leave id untouched and never break, so a missing layout becomes a
            // null field instead of an error.
            ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.find(view, R.id.headerLayout);

            ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.find(view, R.id.contentLayout);

            id = R.id.bodyText;
            TextView bodyText = (TextView) ViewFinder.find(view, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            Button primaryButton = (Button) ViewFinder.find(view, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            Button secondaryButton = (Button) ViewFinder.find(view, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The root is cast only after every required child was found. A root that is not a
            // ScrollView fails here with ClassCastException.
            return new PageLayoutBinding(
                    (ScrollView) view,
                    titleText,
                    iconImage,
                    dividerView,
                    headerLayout,
                    contentLayout,
                    bodyText,
                    primaryButton,
                    secondaryButton
            );
        }

        String resourceName = view.getResources().getResourceName(id);
        // Build the exception message from the encoded text
        short key = (short) (MaskSource.current() ^ 0x6f68);
        short step = (short) (MaskSource.current() ^ 0xf14);
        // Sized by the source's char count, which is never less than its code point count, so the
        // loop cannot overrun. Only the first length entries are used afterwards.
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.decode(codePoint);
            // Each decoded value is shifted by (index * step) ^ key, so the shift changes with
            // position. Both key and step follow MaskSource.current() at the moment of the throw.
            codes[length] = codec.encode(((length * step) ^ key) + value);
            length++;
        }
        throw new NullPointerException(new String(codes, 0, length).concat(resourceName));
    }

    /**
     * Inflate PageLayoutBinding from layout resource
     *
     * @param inflater LayoutInflater to use
     * @return PageLayoutBinding instance
     */
    @NonNull
    public static PageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate PageLayoutBinding from layout resource with parent
     *
     * @param inflater LayoutInflater to use
     * @param parent Optional parent ViewGroup
     * @param attachToParent Whether to attach to parent
     * @return PageLayoutBinding instance
     */
    @NonNull
    public static PageLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent,
            boolean attachToParent) {
        // Inflate the layout
        int layoutId = R.layout.page_layout;
        // Passing false lets parent supply layout params without attaching. Attaching is done just
        // below, and with attachToParent true a null parent throws NullPointerException there.
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any addView, so when a required view is missing the root has already
        // been added to the parent.
        return bind(view);
    }
}
