/*
 * Callbacks that create a panel view and prepare a panel for a feature id.
 */
package app.ui;

import android.view.View;

public interface PanelCallback {
    View onCreatePanelView(int featureId);

    boolean onPreparePanel(int featureId);
}
