package app.ui

/** The document-type help's screen as its fragment's buttons reach it: close (onFrameStart), continue, refresh. */
interface ChoreographerBridge {
    fun onFrameStart()
    fun onContinue()
    fun onRefresh()
    fun dispatch(index: Int, vararg args: Any?): Any?
}
