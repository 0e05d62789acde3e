/*
 * Exposes four inset-type flag values as getters that query InsetsTypeFlags again on every read
 * instead of caching the result.
 */
package app.ui

class IntDefaults {
    val gestureFlags: Int
        get() = InsetsTypeFlags.getGestureFlags()

    val captionFlags: Int
        get() = InsetsTypeFlags.getCaptionFlags()

    val statusBarFlags: Int
        get() = InsetsTypeFlags.getStatusBarFlags()

    val navigationFlags: Int
        get() = InsetsTypeFlags.getNavigationFlags()
}
