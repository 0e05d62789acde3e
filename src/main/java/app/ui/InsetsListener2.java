package app.ui;

import android.view.View;

public interface InsetsListener2 {
    app.ui.ContentPayload onApplyWindowInsets(View rootView, app.ui.ContentPayload windowInsets);
}
