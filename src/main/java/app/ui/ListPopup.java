/*
 * The contract for a popup that shows a ListAdapter. It exposes whether the popup is showing,
 * along with its background, offsets, size, title and hint, and a way to dismiss it.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopup {
    boolean isShowing();

    void setAdapter(final ListAdapter adapter);

    Drawable getBackground();

    void setHorizontalOffset(final int offset);

    void setTitle(final CharSequence title);

    int getWidth();

    void setVerticalOffset(final int offset);

    int getHeight();

    void dismiss();

    void setHeight(final int height);

    void setBackgroundDrawable(final Drawable background);

    int getVerticalOffset();

    CharSequence getHint();

    /**
     * Sets width and height in one call, unlike setHeight.
     */
    void setDimensions(final int width, final int height);
}
