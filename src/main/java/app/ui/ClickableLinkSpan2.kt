/*
 * A clickable text span that first passes its stored string to onClick and then, if enabled, opens
 * that string as a URI with an ACTION_VIEW intent.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

internal class ClickableLinkSpan2(
        private val onLongClick: String,
        private val onClick: (String) -> Unit,
        private val enabled: Boolean = true,
) : ClickableSpan() {
    override fun onClick(target: View) {
        onClick.invoke(onLongClick)
        // When enabled is false, only the callback runs and no activity is started.
        if (enabled) {
            openLink(target.context, onLongClick)
        }
    }

    companion object {
        private fun openLink(context: Context, url: String) {
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // URI.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
