package core

import com.weltatro.bus.R

/** The icons of the settings' identity entries (placeholders: one solid shape each). */
object Icons {
    @JvmField val primaryAction = R.drawable.settings_icon_primary
    @JvmField val secondaryAction = R.drawable.settings_icon_secondary
    @JvmField val describedAction = R.drawable.settings_icon_described
    @JvmField val faceStepUp = R.drawable.settings_icon_face_step_up
    @JvmField val commonAction = R.drawable.settings_icon_common
}
