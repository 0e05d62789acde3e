/*
 * Builds a clickable, focusable image view that shows a MenuPopupHelper. The constructor wires a
 * tooltip from the current content description and a touch listener built from this view and the
 * helper. A click the base class does not handle plays the click sound and shows the popup. Each
 * frame change re-centres a square background around the padded centre of the view.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.SoundEffectConstants;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Clickable image that shows its popup helper when clicked.
 */

public class ImageButtonView extends AppCompatImageView implements StateQuery {

    public final MenuPopupHelper popupHelper;

    public ImageButtonView(final MenuPopupHelper helper,final Context context) {
        // The style comes from ResourceIds13.IMAGE_BUTTON_STYLE, and no attribute set is passed.
        super(context, null, ResourceIds13.IMAGE_BUTTON_STYLE);
        this.popupHelper = helper;
        this.setClickable(true);
        this.setFocusable(true);
        this.setVisibility(android.view.View.VISIBLE);
        this.setEnabled(true);
        // Read inside the constructor, so the tooltip gets whatever description exists at this
        // point, not one set later.
        final CharSequence contentDescription = getContentDescription();
        TooltipHelper.attach(this, contentDescription);
        this.setOnTouchListener(new PresentationForwardingListener(this, this, helper));
    }

    @Override
    public boolean performClick() {
        // A handled click wins; otherwise play the click sound and show the popup.
        if (super.performClick()) {
            return true;
        }
        playSoundEffect(SoundEffectConstants.CLICK);
        popupHelper.show();
        // Returns true even when no listener handled the click, because showing the popup counts
        // as handling it.
        return true;
    }

    @Override
    public boolean setFrame(final int left,final int top,final int right,final int bottom) {
        // The base frame is applied first so that getWidth and getHeight already hold the new
        // size.
        final boolean changed = super.setFrame(left, top, right, bottom);
        final Drawable d = getDrawable();
        final Drawable bg = getBackground();
        // Bounds are set only when both an image and a background exist; otherwise the background
        // keeps its old bounds.
        if ((d != null) && (bg != null)) {
            final int width = getWidth();
            final int height = getHeight();
            final int maxSize = Math.max(width, height);
            // Half the larger side. For a 48x40 view with 8 left and 4 right padding, the
            // half-size is 24, the centre is (26, 20), and the bounds are 2, -4, 50, 44, so the
            // square can reach past the view's edges.
            final int smallestWidth = maxSize / 2;
            final int horizontalOffset = getPaddingLeft() - getPaddingRight();
            final int verticalOffset = getPaddingTop() - getPaddingBottom();
            final int left2 = (width + horizontalOffset) / 2;
            final int top2 = (height + verticalOffset) / 2;
            DrawableCompatHelper.setBounds(bg,
                    left2 - smallestWidth,
                    top2 - smallestWidth,
                    left2 + smallestWidth,
                    top2 + smallestWidth);
        }
        return changed;
    }

    @Override
    public boolean isReadyState() {
        // Both StateQuery answers are fixed at false, whatever the view's state.
        return false;
    }

    @Override
    public boolean isBusy() {
        return false;
    }
}
