package app.ui;

import android.view.View;

/** A generated view binding: the root of the layout it binds (androidx.viewbinding's type, which no registry here serves). */
public interface ViewBinding {
    View getRoot();

    /** The root again, as some bindings name it (they override it with their own root's type). */
    default View getRootView() {
        return getRoot();
    }
}
