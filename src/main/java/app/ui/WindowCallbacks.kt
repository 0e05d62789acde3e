/*
 * Declares three window operations that implementers must provide. One fills a Rect with a view's
 * window frame. One adds a root view through a WindowManager with the given layout parameters. One
 * moves a root view to the given x and y.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

internal interface WindowCallbacks{
  public fun getWindowFrame(view:View,outRect:Rect)

  public fun addView(
    wm:WindowManager,
    rootView:View,
    wparams:ViewGroup.LayoutParams,
  )

  public fun updatePosition(
    rootView:View,
    x:Int,
    y:Int,
  )
}
