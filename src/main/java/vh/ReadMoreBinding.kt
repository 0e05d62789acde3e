package vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.weltatro.bus.R

/** The views of the location read-more page (layout read_more). */
class ReadMoreBinding private constructor(val root: View) {
    val titleView: TextView = root.findViewById(R.id.read_more_title)!!
    val bodyView: TextView = root.findViewById(R.id.read_more_body)!!
    val readMoreView: TextView = root.findViewById(R.id.read_more_link)!!
    val infoView: TextView = root.findViewById(R.id.read_more_info)!!
    val closeButton: Button = root.findViewById(R.id.read_more_close)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReadMoreBinding =
            ReadMoreBinding(inflater.inflate(R.layout.read_more, parent, attachToParent))
    }
}
