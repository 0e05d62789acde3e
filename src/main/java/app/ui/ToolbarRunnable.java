/*
 * Runs one of two toolbar operations chosen by kind: 0 collapses the expanded action view, and any
 * other value invalidates the menu.
 */
package app.ui;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements  Runnable {
    public final int kind;
    public final Toolbar toolbar;

    public ToolbarRunnable(Toolbar toolbar, int kind){
        this.kind = kind;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        switch(kind){
            case 0:
                this.toolbar.collapseActionView();
                break;
            case 1:
            default:
                this.toolbar.invalidateMenu();
                return;
        }
    }
}
