/*
 * Maps a NodeList2 of Rects onto the view's system gesture exclusion rects. setRects copies the
 * list into an ArrayList on the view. getRects copies the view's rects into a fresh NodeList2 that
 * starts with a 16-slot array and size 0.
 */
package app.ui

import android.graphics.Rect

@Metadata2
class SystemGestureExclusionDelegate(view: kotlin.jvm.functions.Function1<ViewScope, DelegateResult>) : ViewDelegate(view) {
  override fun setRects(value: NodeList2<Rect>) { view().systemGestureExclusionRects = value.toArrayList() }

  override fun getRects(): NodeList2<Rect> {
    val rects = NodeList2<Rect>(arrayOfNulls(16), 0)
    val systemGestureExclusionRects = view().systemGestureExclusionRects
    rects.addAll(rects.size, systemGestureExclusionRects)
    return rects
  }
}
