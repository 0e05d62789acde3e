package vh

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView

/** Opens a help text's link address, where it has one. */
class TextClickListener(private val view: TextView, private val url: String?) : View.OnClickListener {
    override fun onClick(v: View) {
        url?.let { view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }
}
