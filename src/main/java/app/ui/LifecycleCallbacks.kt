package app.ui

internal interface LifecycleCallbacks {
    fun onStart5()
    fun onStop3()
    fun onResume3()
    fun onPause3()
    fun dispatch(code: Int, vararg args: Any?): Any?
}
