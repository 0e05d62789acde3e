/*
 * Popup presenter that aligns its menu to the end edge with the horizontal offset taken from the
 * owning MenuPopupHelper. On dismissal it closes the helper's popup if one exists and clears the
 * helper's reference before the base dismissal runs.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public class EndAlignedPopup extends PopupMenuPresenter {
    public final MenuPopupHelper helper;

    public EndAlignedPopup(MenuPopupHelper menuPopupHelper, Context context, MenuBuilder2 menuBuilder, View view, boolean showOverflowIcon) {
        super(context, menuBuilder, view, showOverflowIcon, ResourceIds13.DEFAULT_STYLE);
        this.helper = menuPopupHelper;
        // Gravity.END
        setAlignment(8388613);
        setHorizontalOffset(menuPopupHelper.horizontalOffset);
    }

    @Override
    public void dismissPopup() {
        if (MenuPopupHelper.getPopup(this.helper) != null) {
            MenuPopupHelper.getHelperPopup(this.helper).close();
        }
        // Cleared even when no popup was open, and before super.dismissPopup, so the helper no
        // longer points at this popup while the base dismissal runs.
        this.helper.popup = null;
        super.dismissPopup();
    }
}
