/*
 * Returns the menu of the MenuPopupHelper's presenter as this context's popup, or null when the
 * helper has no presenter.
 */
package app.ui;

public class ContextHolder4 extends ContextBase {
    public final MenuPopupHelper helper;

    public ContextHolder4(MenuPopupHelper menuPopupHelper) {
        this.helper = menuPopupHelper;
    }

    @Override
    public ShowableMenu getPopup() {
        MenuPresenter menuPresenter = this.helper.presenter;
        if (menuPresenter != null) {
            return menuPresenter.getMenu();
        }
        return null;
    }
}
