package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.weltatro.bus.R

/** The face step-up old-consent page's views (layout consent_panel). */
class ConsentPanelBinding private constructor(
    val root: View,
    val firstText: TextView,
    val secondText: TextView,
    val thirdText: TextView,
    val fourthText: TextView,
    val confirmButton: Button,
    val cancelButton: Button,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConsentPanelBinding {
            val root = inflater.inflate(R.layout.consent_panel, parent, false)
            if (attachToParent) parent?.addView(root)
            return ConsentPanelBinding(
                root,
                root.findViewById(R.id.first_text),
                root.findViewById(R.id.second_text),
                root.findViewById(R.id.third_text),
                root.findViewById(R.id.fourth_text),
                root.findViewById(R.id.confirm_button),
                root.findViewById(R.id.cancel_button),
            )
        }
    }
}
