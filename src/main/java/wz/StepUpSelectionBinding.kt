package wz

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.weltatro.bus.R

/** The step-up selection page's views (layout step_up_selection). */
class StepUpSelectionBinding private constructor(
    val root: View,
    val title: TextView,
    val firstDetail: TextView,
    val firstButton: Button,
    val secondDetail: TextView,
    val secondButton: Button,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StepUpSelectionBinding {
            val root = inflater.inflate(R.layout.step_up_selection, parent, false)
            if (attachToParent) parent?.addView(root)
            return StepUpSelectionBinding(
                root,
                root.findViewById(R.id.title),
                root.findViewById(R.id.first_detail),
                root.findViewById(R.id.first_button),
                root.findViewById(R.id.second_detail),
                root.findViewById(R.id.second_button),
            )
        }
    }
}
