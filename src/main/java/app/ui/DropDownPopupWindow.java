/*
 * Popup window that reads an overlap-anchor flag and a background from style attributes when
 * constructed, then positions itself against an anchor view. USE_OVERLAP_WORKAROUND picks one of
 * two ways to honour the flag: hand it to PopupWindowHelper, or keep it in overlapAnchor and shift
 * the vertical offset by hand in each showAsDropDown and update call. The flag is a static final
 * constant, so every instance makes the same choice.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class DropDownPopupWindow extends PopupWindow {
    /**
     * Set once by the static initializer and read by setOverlapAnchor and by all three positioning
     * overrides.
     */
    public static final boolean USE_OVERLAP_WORKAROUND;
    /**
     * Written only when the workaround flag is set; otherwise it stays false and the overrides
     * leave the offset alone.
     */
    public boolean overlapAnchor;

    static {
        USE_OVERLAP_WORKAROUND = false;
    }

    public DropDownPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    public DropDownPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyle) {
        StyledAttributes a = StyledAttributes.obtain(context, attrs, StyleableIds2.POPUP_ATTRS, defStyleAttr, defStyle);
        // Applied only when the style defines the attribute, so an absent attribute leaves the
        // overlap setting as it was.
        if (a.hasValue(StyleableIds2.OVERLAP_ANCHOR)) {
            setOverlapAnchor(a.getBoolean(StyleableIds2.OVERLAP_ANCHOR, false));
        }
        setBackgroundDrawable(a.getDrawable(StyleableIds2.BACKGROUND));
        // Recycled after both reads; the attributes must not be touched after this.
        a.recycle();
    }

    private void setOverlapAnchor(boolean overlapAnchor) {
        if (USE_OVERLAP_WORKAROUND) {
            this.overlapAnchor = overlapAnchor;
        } else {
            PopupWindowHelper.setOverlapAnchor(this, overlapAnchor);
        }
    }

    @Override // android.widget.PopupWindow
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (USE_OVERLAP_WORKAROUND && this.overlapAnchor) {
            // Moves the popup up by the anchor's height so it starts at the anchor's top instead
            // of below it, e.g. anchor height 48 and yoff 10 give -38.
            yoff -= anchor.getHeight();
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (USE_OVERLAP_WORKAROUND && this.overlapAnchor) {
            yoff -= anchor.getHeight();
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void update(View anchor, int xoff, int yoff, int width, int height) {
        if (USE_OVERLAP_WORKAROUND && this.overlapAnchor) {
            yoff -= anchor.getHeight();
        }
        super.update(anchor, xoff, yoff, width, height);
    }
}
