/*
 * Adapts a Toolbar to DrawableHost so its navigation icon and description can be swapped. The
 * constructor saves the toolbar's original icon and content description. getNavigationIcon keeps
 * returning that saved icon, and a description resource id of 0 restores the saved description
 * instead of setting a new one.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

public class ToolbarNavigationDelegate implements DrawableHost {
    public final CharSequence navDescription;
    public final Drawable navigationIcon;
    public final Toolbar toolbar;

    public ToolbarNavigationDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
        this.navigationIcon = toolbar.getNavigationIcon();
        this.navDescription = toolbar.getNavigationContentDescription();
    }

    @Override // app.ui.DrawableHost
    public void setNavigationIcon(Drawable drawable, int i) {
        toolbar.setNavigationIcon(drawable);
        setNavigationDescription(i);
    }

    @Override // app.ui.DrawableHost
    public Context getContext() {
        return toolbar.getContext();
    }

    @Override // app.ui.DrawableHost
    public Drawable getNavigationIcon() {
        return navigationIcon;
    }

    @Override // app.ui.DrawableHost
    public boolean isNavigationSupported() {
        return true;
    }

    @Override // app.ui.DrawableHost
    public void setNavigationDescription(int i) {
        // 0 is not a valid resource id, so it is used as the signal to put back the saved text.
        if (i == 0) {
            toolbar.setNavigationContentDescription(navDescription);
        } else {
            toolbar.setNavigationContentDescription(i);
        }
    }
}
