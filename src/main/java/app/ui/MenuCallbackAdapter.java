package app.ui;

import android.view.Window;

public final class MenuCallbackAdapter implements MenuCallback {
    public final ActionHost2 host;

    public MenuCallbackAdapter(ActionHost2 host) {
        this.host = host;
    }

    @Override
    public void onCloseMenu(MenuBuilder2 menu, boolean allMenusAreClosing) {
        host.onMenuClosed(menu);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder2 subMenu) {
        Window.Callback cb = host.getWindowCallback();
        if (cb != null) {
            cb.onMenuOpened(108, subMenu);
        }
        return true;
    }
}
