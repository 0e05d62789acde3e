package support

import android.content.Intent

/** The result the start page hands back to the app that started it: a code, a text and an extra text. */
object StartupExtras {
    const val EXTRA_CODE = "support.StartupExtras.CODE"
    const val EXTRA_TEXT = "support.StartupExtras.TEXT"
    const val EXTRA_EXTRA = "support.StartupExtras.EXTRA"

    @JvmStatic
    fun put(intent: Intent, code: Int, text: String?, extra: String?) {
        intent.putExtra(EXTRA_CODE, code)
        intent.putExtra(EXTRA_TEXT, text)
        intent.putExtra(EXTRA_EXTRA, extra)
    }
}
