package app.ui

/** A screen that the start page opens through the activity launcher, with the request code its result comes back under. */
data class LaunchRequest(val target: LaunchTarget, val requestCode: Int)
