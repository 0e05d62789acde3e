package app.ui

import android.content.Intent

/**
 * The start page's extras for the screens it opens: whether it was started by a link (the count of the link
 * starts, 0 or 1), the link's path and the link itself.
 */
object Flags {
    const val EXTRA_STARTED_BY_LINK = "app.ui.Flags.STARTED_BY_LINK"
    const val EXTRA_LINK_PATH = "app.ui.Flags.LINK_PATH"
    const val EXTRA_LINK = "app.ui.Flags.LINK"

    @JvmStatic
    fun putResult(intent: Intent, startedByLink: Int, path: String?, link: String?) {
        intent.putExtra(EXTRA_STARTED_BY_LINK, startedByLink)
        intent.putExtra(EXTRA_LINK_PATH, path)
        intent.putExtra(EXTRA_LINK, link)
    }

    /** Hands the link extras of [source] on to [target]. */
    @JvmStatic
    fun bind(target: Intent, source: Intent) {
        putResult(target, source.getIntExtra(EXTRA_STARTED_BY_LINK, 0), source.getStringExtra(EXTRA_LINK_PATH),
            source.getStringExtra(EXTRA_LINK))
    }

    @JvmStatic
    fun addCode(intent: Intent, startedByLink: Int) {
        intent.putExtra(EXTRA_STARTED_BY_LINK, startedByLink)
    }
}
