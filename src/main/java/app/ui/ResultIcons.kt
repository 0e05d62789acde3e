package app.ui

import com.weltatro.bus.R

/** The selfie validation result's icon over the selfie: a validated one or not. */
object ResultIcons {
    @JvmField val VALIDATED: Int = R.drawable.selfie_result_validated
    @JvmField val DEFAULT: Int = R.drawable.selfie_result_failed
}

/** The colour of the selfie validation result's frame: none yet, validated, or not. */
object ResultHints {
    @JvmField val NONE: Int = R.color.selfie_frame_none
    @JvmField val VALIDATED: Int = R.color.selfie_frame_validated
    @JvmField val DEFAULT: Int = R.color.selfie_frame_failed
}
