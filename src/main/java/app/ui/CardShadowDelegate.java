/*
 * Callback interface through which shadow code reads a card's settings and pushes padding, minimum
 * size and background onto its host view.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface CardShadowDelegate {
    void setShadowPadding(int left, int top, int right, int bottom);

    boolean isCompatPaddingEnabled();

    Drawable getCardBackground();

    void setMinSize(int width, int height);

    void setBackgroundDrawable(Drawable backgroundDrawable);

    View getContentView();

    boolean isPreventCornerOverlap();
}
