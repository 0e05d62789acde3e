/*
 * Reacts to menu mode changes for a PanelHost. If the panel menu is open, it is reported closed
 * with feature id 108; otherwise the menu is reported opened only if onPreparePanel for panel 0
 * accepts it.
 */
package app.ui;

import android.view.MenuItem;

public final class MenuCallback2 implements ActionModeCallbackWrapper3 {
    public final PanelHost host;

    public MenuCallback2(PanelHost host) {
        this.host = host;
    }

    @Override
    public void onMenuModeChange(MenuBuilder2 menu) {
        if (host.panelState.isMenuOpen()) {
            host.callback.onPanelClosed(108, menu);
        } else if (host.callback.onPreparePanel(0, null, menu)) {
            host.callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder2 menu, MenuItem item) {
        return false;
    }
}
