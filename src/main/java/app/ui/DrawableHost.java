/*
 * Contract for something that shows a Drawable at a progress level, supplies its Context and
 * reports whether it is attached.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface DrawableHost {
    void setLevel(int progress);

    Context getHostContext();

    boolean isAttached();

    Drawable getDrawable();

    void applyDrawable(Drawable drawable, int progress);
}
