package app.ui

interface ChoreographerBridge {
    fun onFrameStart()
    fun onFrameEnd()
    fun dispatch(index: Int, vararg args: Any?): Any?
}
