package wz

import androidx.recyclerview.widget.RecyclerView

/** Sets up the history list's layout: its rows keep the list's size. */
class LayoutHelper {
    fun attach(recycler: RecyclerView) {
        recycler.setHasFixedSize(true)
    }

    companion object {
        @JvmField val create = LayoutHelper()
    }
}
