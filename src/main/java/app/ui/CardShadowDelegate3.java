/*
 * Keeps all card appearance state in a RoundRectDrawable that serves as the card's background, so
 * nearly every method here casts that background back and reads or writes it. initialize must run
 * before the other per-card methods, because they assume the background is already a
 * RoundRectDrawable. Setters that change geometry (radius, max elevation, compat padding) end with
 * updatePadding, which copies the drawable's padding and a minimum size back onto the card.
 * initStatic installs one helper on a static field of RoundRectDrawable, so it affects every
 * drawable rather than one card.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;

public class CardShadowDelegate3 implements CardDelegate {
    public final RectF bounds = new RectF();

    private RoundRectDrawable createDrawable(Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        return new RoundRectDrawable(context.getResources(), backgroundColor, radius, elevation, maxElevation);
    }

    private RoundRectDrawable getDrawable(CardShadowDelegate cardView) {
        // The cast throws ClassCastException if the background is not a RoundRectDrawable, for
        // example before initialize or after something else replaced it.
        return (RoundRectDrawable) cardView.getCardBackground();
    }

    @Override
    public void initialize(CardShadowDelegate cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        RoundRectDrawable background = createDrawable(context, backgroundColor, radius, elevation, maxElevation);
        // The padding flag is set before the drawable is attached and measured, so the first
        // updatePadding already reads compat-aware padding.
        background.setPaddingEnabled(cardView.getUseCompatPadding());
        cardView.setCardBackground(background);
        updatePadding(cardView);
    }

    @Override
    public void updatePadding(CardShadowDelegate cardView) {
        Rect shadowPadding = new Rect();
        getDrawable(cardView).getPadding(shadowPadding);
        // Both sizes are rounded up before the int cast, so a fractional value such as 2.3f
        // becomes 3, not 2.
        cardView.setMinimumSize((int) Math.ceil(getMaxElevation(cardView)), (int) Math.ceil(getCardHeight(cardView)));
        cardView.setShadowPadding(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom);
    }

    @Override
    public void setBackgroundColor(CardShadowDelegate cardView, ColorStateList color) {
        getDrawable(cardView).setColor(color);
    }

    @Override
    public ColorStateList getBackgroundColor(CardShadowDelegate cardView) {
        return getDrawable(cardView).getColor();
    }

    @Override
    public float getRadius(CardShadowDelegate cardView) {
        return getDrawable(cardView).getCornerRadius();
    }

    @Override
    public void setRadius(CardShadowDelegate cardView, float radius) {
        getDrawable(cardView).setCornerRadius(radius);
        updatePadding(cardView);
    }

    @Override
    public void setElevation(CardShadowDelegate cardView, float elevation) {
        // Writes the drawable's raw max elevation and, unlike setMaxElevation, does not call
        // updatePadding, so card padding and minimum size stay as they were.
        getDrawable(cardView).setRawMaxElevation(elevation);
    }

    @Override
    public float getMaxElevation(CardShadowDelegate cardView) {
        return getDrawable(cardView).getMaxElevation();
    }

    @Override
    public void setMaxElevation(CardShadowDelegate cardView, float size) {
        getDrawable(cardView).setMaxElevation(size);
        updatePadding(cardView);
    }

    @Override
    public float getMinWidth(CardShadowDelegate cardView) {
        return getDrawable(cardView).getMinimumWidth();
    }

    @Override
    public float getCardHeight(CardShadowDelegate cardView) {
        return getDrawable(cardView).getHeight();
    }

    @Override
    public void setUseCompatPadding(CardShadowDelegate cardView) {
        getDrawable(cardView).setPaddingEnabled(cardView.getUseCompatPadding());
        updatePadding(cardView);
    }

    @Override
    public void initStatic() {
        // Assigns a static field, so the most recent call decides the helper for all
        // RoundRectDrawable instances.
        RoundRectDrawable.roundRectHelper = new CardRoundRectHelper(this);
    }

    @Override
    public void setPreventCornerOverlap(CardShadowDelegate cardView) {}

    @Override
    public float getElevation(CardShadowDelegate cardView) {
        // Reads the drawable's raw vertical offset rather than returning the value passed to
        // setElevation.
        return getDrawable(cardView).getRawVerticalOffset();
    }

}
