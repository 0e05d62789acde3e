package vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.weltatro.bus.R

/** The no-ID help's views (layout mrtd_no_id_help). */
class MrtdNoIdHelpBinding private constructor(val root: ScrollView) {
    val title: TextView = root.findViewById(R.id.title)
    val image: ImageView = root.findViewById(R.id.image)
    val link: TextView = root.findViewById(R.id.link)
    val subtitle: TextView = root.findViewById(R.id.subtitle)
    val helpLink: TextView = root.findViewById(R.id.helpLink)
    val body: TextView = root.findViewById(R.id.body)
    val primaryButton: Button = root.findViewById(R.id.primaryButton)
    val secondaryButton: Button = root.findViewById(R.id.secondaryButton)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MrtdNoIdHelpBinding {
            val view: View = inflater.inflate(R.layout.mrtd_no_id_help, parent, attachToParent)
            return MrtdNoIdHelpBinding(view as ScrollView)
        }
    }
}
