package app.ui

import com.weltatro.bus.R

/** The settings' preference screens (res/xml). */
object XmlResources {
    @JvmField val singleIdSettings = R.xml.single_id_settings
}
