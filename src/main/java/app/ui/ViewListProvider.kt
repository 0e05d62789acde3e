package app.ui

import android.view.View

/** The content of a ZoomLayout: its size as drawn, and the views that accessibility services are shown. */
interface ViewListProvider {
    val visibleTextOrImages: List<View>

    /** Width and height of the content at its own scale. */
    val pages: Pair<Int, Int>

    fun dispatchFallback(origin: Int, vararg args: Any?): Any?
}
