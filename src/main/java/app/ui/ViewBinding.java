package app.ui;

import android.view.View;

/** A generated view binding: the root of the layout it binds (androidx.viewbinding's type, which no registry here serves). */
public interface ViewBinding {
    View getRoot();
}
