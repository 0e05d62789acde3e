package vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.weltatro.bus.R

/** The views of layout about: the rows of the about screen go into [content]. */
class AboutBinding private constructor(val root: View) {
    val content: LinearLayout = root.findViewById(R.id.content)!!

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): AboutBinding =
            AboutBinding(inflater.inflate(R.layout.about, container, attachToParent))
    }
}

/** The views of layout preference_row: a title ([value]) over a [detail], an [icon] (hidden until a row shows one). */
class PreferenceRowBinding private constructor(val root: View) {
    val rowLayout: LinearLayout = root.findViewById(R.id.row_layout)!!
    val icon: ImageView = root.findViewById(R.id.icon)!!
    val value: TextView = root.findViewById(R.id.value)!!
    val detail: TextView = root.findViewById(R.id.detail)!!

    companion object {
        fun inflate(inflater: LayoutInflater): PreferenceRowBinding =
            PreferenceRowBinding(inflater.inflate(R.layout.preference_row, null, false))
    }
}

/** The views of layout text_row: a [label] over a [value], with a [toggle] beside them. */
class TextRowBinding private constructor(val root: View) {
    val label: TextView = root.findViewById(R.id.label)!!
    val value: TextView = root.findViewById(R.id.value)!!
    val toggle: CompoundButton = root.findViewById(R.id.toggle)!!

    companion object {
        fun inflate(inflater: LayoutInflater): TextRowBinding =
            TextRowBinding(inflater.inflate(R.layout.text_row, null, false))
    }
}

/** The views of layout title_row: a section [title]. */
class TitleRowBinding private constructor(val root: View) {
    val title: TextView = root.findViewById(R.id.title)!!

    companion object {
        fun inflate(inflater: LayoutInflater): TitleRowBinding =
            TitleRowBinding(inflater.inflate(R.layout.title_row, null, false))
    }
}
