/*
 * Declares hooks for a single RecyclerView item view: drawing it beneath or above the list with
 * dx/dy offsets, a state and an active flag, plus selection and reset.
 */
package app.ui;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchUi {
   void clearView(View view);

   void onDraw(Canvas canvas, RecyclerView recyclerView, View view, float dx, float dy, int state, boolean active);

   void onDrawOver(Canvas canvas, RecyclerView recyclerView, View view, float dx, float dy, int state, boolean active);

   void onSelected(View view);
}
