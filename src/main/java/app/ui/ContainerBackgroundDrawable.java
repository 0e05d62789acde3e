/*
 * Drawable that paints an ActionBarContainer's backgrounds by reading the container's fields on
 * every call, so it reflects the container's current split and stacked state. Alpha and color
 * filter calls are ignored.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public class ContainerBackgroundDrawable extends Drawable {
    public final ActionBarContainer mContainer;

    public ContainerBackgroundDrawable(ActionBarContainer container) {
        this.mContainer = container;
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        // In split mode only the split background is drawn. Otherwise the main background is drawn
        // first and the stacked one after it, so the stacked one ends up on top.
        if (this.mContainer.mIsSplit) {
            if (this.mContainer.mSplitBackground != null) {
                this.mContainer.mSplitBackground.draw(canvas);
            }
        } else {
            if (this.mContainer.mBackground != null) {
                this.mContainer.mBackground.draw(canvas);
            }
            if (this.mContainer.mIsStacked && this.mContainer.mStackedBackground != null) {
                this.mContainer.mStackedBackground.draw(canvas);
            }
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }

    /**
     * Fills the outline from the container's main background. In split mode this is gated on the
     * split background being present, otherwise on the main background. When the gate fails the
     * outline is left as passed in.
     */
    @Override // android.graphics.drawable.Drawable
    public void getOutline(Outline outline) {
        if (this.mContainer.mIsSplit) {
            if (this.mContainer.mSplitBackground != null) {
                OutlineHelper.fillOutline(this.mContainer.mBackground, outline);
            }
        } else if (this.mContainer.mBackground != null) {
            OutlineHelper.fillOutline(this.mContainer.mBackground, outline);
        }
    }
}
