package app.ui

/** The MRZ capture screen's members that its fragment's buttons reach. */
interface LifecycleCallbacks {
    fun onStart5()
    fun onStop3()
    fun onResume3()
    fun onPause3()
    fun dispatch(code: Int, vararg args: Any?): Any?

    fun onCloseClicked()

    fun onHelpClicked()

    fun onSecondaryClicked()

    fun onNextClicked()
}
