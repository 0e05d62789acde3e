/*
 * Adapts a card view to a ShadowState background, reached through the CardShadowDelegate passed to
 * every method. initialize must run first: it creates the ShadowState and stores it on the
 * delegate, and every later call casts the card background back to ShadowState. Each corner-radius
 * change goes through setCornerRadius, which updates the ShadowState and then recomputes the
 * shadow padding from compat-padding and corner-overlap flags. Elevation is read from and written
 * to the card view itself.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class CardShadowDelegate2 implements CardDelegate {
    /**
     * Casts whatever the delegate returns as its card background; any type other than ShadowState
     * throws ClassCastException.
     */
    private ShadowState cardView(CardShadowDelegate state) {
        return (ShadowState) state.getCardBackground();
    }

    @Override
    public void setMaxElevation(CardShadowDelegate state, float maxElevation) {
        ShadowState cardView = cardView(state);
        cardView.setMaxElevation(maxElevation);
    }

    @Override
    public void noop() {
    }

    @Override
    public void refreshMaxElevation(CardShadowDelegate state) {
        // Passes the stored max elevation as the radius argument of setCornerRadius, which also
        // recomputes padding.
        float maxElevation = getMaxElevation(state);
        setCornerRadius(state, maxElevation);
    }

    @Override
    public float getMaxElevation(CardShadowDelegate state) {
        ShadowState cardView = cardView(state);
        return cardView.getMaxElevation();
    }

    @Override
    public void initialize(CardShadowDelegate state, Context context, ColorStateList background,
                           float cornerRadius,
                           float elevation, float maxElevation) {
        ShadowState shadowState = new ShadowState(background, cornerRadius);
        // Must come before setCornerRadius below, which reads the state back through cardView.
        state.setCardState(shadowState);

        View cardView = state.getCardView();
        // Clips the card's content to the view outline.
        cardView.setClipToOutline(true);
        cardView.setElevation(elevation);

        setCornerRadius(state, maxElevation);
    }

    @Override
    public ColorStateList getBackgroundColor(CardShadowDelegate state) {
        ShadowState cardView = cardView(state);
        return cardView.getColor();
    }

    @Override
    public void setBackgroundColor(CardShadowDelegate state, ColorStateList backgroundColor) {
        ShadowState cardState = cardView(state);
        cardState.setColor(backgroundColor);
    }

    @Override
    public float getRadius(CardShadowDelegate state) {
        ShadowState cardState = cardView(state);
        return cardState.getRadius();
    }

    @Override
    public void setCornerRadius(CardShadowDelegate state, float radius) {
        ShadowState cardState = cardView(state);
        cardState.updateRadius(
                radius,
                state.getUseCompatPadding(),
                state.getPreventCornerOverlap()
        );
        updatePadding(state);
    }

    @Override
    public void updatePadding(CardShadowDelegate state) {
        // Without compat padding, all four sides get zero padding.
        if (!state.getUseCompatPadding()) {
            state.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float elevation = getMaxElevation(state);
        float radius = getRadius(state);
        boolean preventOverlap = state.getPreventCornerOverlap();
        // Rounds up so a fractional shadow size is never cut: a computed 2.1 gives 3. The same
        // value is used for left and right, and vp for top and bottom.
        int hp = (int) Math.ceil(RoundRectDrawable.horizontalPadding(elevation, radius, preventOverlap));
        int vp = (int) Math.ceil(RoundRectDrawable.verticalPadding(elevation, radius, preventOverlap));
        state.setShadowPadding(hp, vp, hp, vp);
    }

    @Override
    public void updateMaxElevation(CardShadowDelegate state) {
        float maxElevation = getMaxElevation(state);
        setCornerRadius(state, maxElevation);
    }

    @Override
    public float getMinHeight(CardShadowDelegate state) {
        float radius = getRadius(state);
        // A radius of 8 gives 16, room for the top and bottom corners.
        return radius * 2f;
    }

    @Override
    public float getMaxShadowSize(CardShadowDelegate state) {
        float radius = getRadius(state);
        // Uses the same value as getMinHeight, twice the radius.
        return radius * 2f;
    }

    @Override
    public void setElevation(CardShadowDelegate state, float elevation) {
        state.getCardView().setElevation(elevation);
    }

    @Override
    public float getElevation2(CardShadowDelegate state) {
        return state.getCardView().getElevation();
    }
}
