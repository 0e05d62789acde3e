/*
 * Static shims over newer Android APIs: StaticLayout.Builder's setUseBoundsForWidth(false), and
 * View.setContentSensitivity with the values 1 and 0.
 */
package app.ui;

import android.text.StaticLayout;
import android.view.View;

public abstract class LayoutHelper4 {

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public static void enableContentSensitivity(View view) {
        view.setContentSensitivity(1);
    }

    public static void disableContentSensitivity(View view) {
        view.setContentSensitivity(0);
    }
}
