package app.ui

interface Popup {
    /**
     * Returns true when popup content is visible.
     */
    public val isVisible: Boolean

    public fun isAnimating(): Boolean

    public suspend fun animate(job: Job4 = Job4.Default)

    public fun reset()

    public val visibilityState: MutableStateValue2<Boolean>

    /**
     * Dismiss popup.
     */
    public fun dismiss()
}
