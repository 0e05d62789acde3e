package vh

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

/** Shows a text as a link: underlined, and [click] runs when it is tapped. */
object LinkTexts {
    @JvmStatic
    fun setLinkText(view: TextView, text: String, click: View.OnClickListener) {
        val link = SpannableString(text)
        link.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = link
        view.setOnClickListener(click)
    }
}
