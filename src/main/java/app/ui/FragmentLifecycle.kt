package app.ui

/** Told by a ZoomLayout whether its content is scrolled to the bottom (or fits without scrolling). */
interface FragmentLifecycle {
    fun setAtBottom(atBottom: Boolean)
}
