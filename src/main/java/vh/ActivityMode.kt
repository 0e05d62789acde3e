package vh

import android.content.pm.ActivityInfo

/** The orientation a screen is shown in. */
enum class ActivityMode(val orientation: Int) {
    DEFAULT(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
}
