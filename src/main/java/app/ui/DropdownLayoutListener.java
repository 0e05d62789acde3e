/*
 * Keeps an ActivityChooserView's popup list in step with layout. On each global layout pass, while
 * the popup should be showing, it either dismisses the list or re-shows it and marks the
 * provider's sub-UI visible.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.appcompat.widget.ActivityChooserView;

public class DropdownLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityChooserView view;

    public DropdownLayoutListener(ActivityChooserView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        if (this.view.isShowingPopup()) {
            // isShown() is false once the view or any ancestor is not visible, so the list is
            // dismissed rather than left on screen.
            if (!this.view.isShown()) {
                this.view.getListPopupWindow().dismiss();
                return;
            }
            this.view.getListPopupWindow().show();
            if (this.view.mProvider != null) {
                this.view.mProvider.setSubUiVisible(true);
            }
        }
    }
}
