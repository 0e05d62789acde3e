package wz

import com.weltatro.bus.R

/** The history menu's search item. */
object Ids {
    @JvmField val search = R.id.search
}
