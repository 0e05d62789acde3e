package wz

import com.weltatro.bus.R

/** The history screen's menu (its search). */
object Menus {
    @JvmField val HISTORY_MENU = R.menu.history
}
