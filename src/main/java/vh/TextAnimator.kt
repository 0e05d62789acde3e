package vh

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Shows a help text with its emphasis (HTML) on a TextView, which [listener] answers. */
object TextAnimator {
    @JvmStatic
    fun setTextEmphasized(view: TextView, text: String, listener: View.OnClickListener) {
        view.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        view.setOnClickListener(listener)
    }
}
