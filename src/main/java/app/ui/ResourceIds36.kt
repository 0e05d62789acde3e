package app.ui

import com.weltatro.bus.R

/** The settings overview's preference screen (res/xml). */
object ResourceIds36 {
    @JvmField val resIdFirst = R.xml.settings
}
