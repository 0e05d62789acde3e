/*
 * Sets all four edges of a view in a single call to View.setLeftTopRightBottom.
 */
package app.ui;

import android.view.View;

public class ViewBounds3 {

    public static void setBounds(View view, int sl, int st, int sr, int sb) {
        view.setLeftTopRightBottom(sl, st, sr, sb);
    }
}
