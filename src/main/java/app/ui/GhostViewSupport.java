/*
 * Routes ghost-view add and remove calls by API level. Only level 28 uses GhostViewApi28; every
 * other level, later ones included, uses GhostViewApiLegacy. Both methods test the same condition,
 * so a removal reaches the implementation that added the ghost.
 */
package app.ui;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public class GhostViewSupport {

    public static VisibilityTarget addGhost(View view, ViewGroup host, Matrix transform) {
        return Build.VERSION.SDK_INT == 28 ?
                GhostViewApi28.addGhost(view, host, transform) :
                GhostViewApiLegacy.addGhost(view, host, transform);
    }

    public static void removeGhost(View view) {
        if (Build.VERSION.SDK_INT == 28) {
            GhostViewApi28.removeGhost(view);
        } else {
            GhostViewApiLegacy.removeGhost(view);
        }
    }
}
