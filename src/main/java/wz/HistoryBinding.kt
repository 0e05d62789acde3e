package wz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatro.bus.R

/** The history fragment's views (layout history_fragment): the list of events. */
class HistoryBinding(val root: View, val recycler: RecyclerView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): HistoryBinding {
            val root = inflater.inflate(R.layout.history_fragment, parent, attach)
            return HistoryBinding(root, root.findViewById(R.id.recycler))
        }
    }
}
