/*
 * Touch callback contract matching RecyclerView's item touch listener. It has one method to decide
 * whether to intercept a MotionEvent, one to handle events once intercepted, and one for a child's
 * request that the parent stop intercepting.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerTouchListener {
   boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);
   void onTouchEvent(RecyclerView rv, MotionEvent e);
   void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
}
