package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.weltatro.bus.R;

/**
 * View binding for card_item.xml
 *
 * Provides type-safe view access without findViewById boilerplate.
 */
public final class CardItemBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final Button actionButton;

    /**
     * Constructor called by the static bind method
     */
    public CardItemBinding(
            @NonNull ScrollView rootView,
            @NonNull CheckBox checkBox,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull TextView bodyText,
            @NonNull MaterialCardView cardView,
            @NonNull Button actionButton) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.cardView = cardView;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ScrollView getRootScrollView() {
        return rootView;
    }

    /**
     * Bind CardItemBinding to a view hierarchy.
     *
     * @param view The root view containing all required views
     * @return CardItemBinding instance with all view references populated
     * @throws NullPointerException if any required view is not found
     */
    @NonNull
    public static CardItemBinding bind(@NonNull View view) {
        int id;

        // Find all required views
        missingId: {
            id = R.id.primaryButton;
            CheckBox checkBox = (CheckBox) ViewFinder.find(view, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.cardContent;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.find(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.cardTitle;
            TextView titleText = (TextView) ViewFinder.find(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.cardBody;
            TextView bodyText = (TextView) ViewFinder.find(view, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.cardView;
            MaterialCardView cardView = (MaterialCardView) ViewFinder.find(view, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.actionButton;
            Button actionButton = (Button) ViewFinder.find(view, id);
            if (actionButton == null) {
                break missingId;
            }

            return new CardItemBinding(
                    (ScrollView) view,
                    checkBox,
                    contentLayout,
                    titleText,
                    bodyText,
                    cardView,
                    actionButton
            );
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(TextDecoder.decode("",
                (short) (SeedSource.current() ^ -28927),
                (short) (SeedSource.current() ^ -28447)).concat(resourceName));
    }

    /**
     * Inflate CardItemBinding from layout resource.
     *
     * @param inflater LayoutInflater to use for inflation
     * @return CardItemBinding instance with all view references populated
     */
    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate CardItemBinding from layout resource with parent.
     *
     * @param inflater      LayoutInflater to use for inflation
     * @param parent        Optional parent ViewGroup for layout params
     * @param attachToParent Whether to attach inflated view to parent
     * @return CardItemBinding instance with all view references populated
     */
    @NonNull
    public static CardItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.card_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
