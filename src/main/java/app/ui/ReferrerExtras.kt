package app.ui

import android.content.Intent
import android.os.Build
import com.weltatro.bus.application.Referrer

/** Puts [referrer] into [intent] under Referrer.KEY (Referrer.putInIntent). */
fun attachToIntent(intent: Intent, referrer: Referrer) {
    intent.putExtra(Referrer.KEY, referrer)
}

/** The referrer that [attachToIntent] put into [intent], if any (Referrer.fromIntent). */
fun extractReferrer(intent: Intent): Referrer? =
    if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(Referrer.KEY, Referrer::class.java)
    else @Suppress("DEPRECATION") intent.getParcelableExtra(Referrer.KEY)
