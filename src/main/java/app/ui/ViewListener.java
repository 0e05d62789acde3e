/*
 * Callbacks that receive a View when it is bound, unbound or recycled.
 */
package app.ui;

import android.view.View;

public interface ViewListener {
    void bindView(View view);

    void unbindView(View view);

    void recycleView(View view);
}
