package vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.weltatro.bus.R

/** The chip-reading help's views (layout mrtd_help_ui). */
class MrtdHelpUiBinding private constructor(val root: View) {
    val titleView: TextView = root.findViewById(R.id.titleView)
    val descriptionView: TextView = root.findViewById(R.id.descriptionView)
    val topImageView: ImageView = root.findViewById(R.id.topImageView)
    val firstTextView: TextView = root.findViewById(R.id.firstTextView)
    val animationView: LottieAnimationView = root.findViewById(R.id.animationView)
    val secondTextView: TextView = root.findViewById(R.id.secondTextView)
    val thirdTextView: TextView = root.findViewById(R.id.thirdTextView)
    val secondImageView: ImageView = root.findViewById(R.id.secondImageView)
    val linkView: TextView = root.findViewById(R.id.linkView)
    val bottomImageView: ImageView = root.findViewById(R.id.bottomImageView)
    val fourthTextView: TextView = root.findViewById(R.id.fourthTextView)
    val actionButton: Button = root.findViewById(R.id.actionButton)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MrtdHelpUiBinding =
            MrtdHelpUiBinding(inflater.inflate(R.layout.mrtd_help_ui, parent, attachToParent))
    }
}
