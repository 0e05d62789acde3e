package vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.weltatro.bus.R

/** The selfie terms page: title, body with links, the consent checkbox and the accept button. */
class SelfieTermsBinding private constructor(
    @JvmField val root: View,
    @JvmField val title: TextView,
    @JvmField val body: TextView,
    @JvmField val checkbox: CheckBox,
    @JvmField val acceptButton: Button,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SelfieTermsBinding {
            val root = inflater.inflate(R.layout.selfie_terms, parent, attachToParent)
            return SelfieTermsBinding(
                root, root.findViewById(R.id.selfie_terms_title), root.findViewById(R.id.selfie_terms_body),
                root.findViewById(R.id.selfie_terms_checkbox), root.findViewById(R.id.selfie_terms_accept),
            )
        }
    }
}

/** What the selfie terms page tells its screen. */
interface SelfieTermsListener {
    fun onAcceptedChanged(accepted: Boolean)

    fun onAccept()
}
