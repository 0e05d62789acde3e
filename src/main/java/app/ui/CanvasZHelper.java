/*
 * Static helpers that forward to Canvas.disableZ and Canvas.enableZ, so callers can toggle a
 * canvas's Z support.
 */
package app.ui;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

public class CanvasZHelper {
    public static void disableZ(@NonNull Canvas canvas)
    {
        canvas.disableZ();
    }

    public static void enableZ(@NonNull Canvas canvas)
    {
        canvas.enableZ();
    }
}
