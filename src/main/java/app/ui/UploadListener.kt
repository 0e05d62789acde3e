package app.ui

interface UploadListener {
    fun onDestroy()

    fun dispatch(opcode: Int, vararg args: Any?): Any?

    fun onStart(args: InputEventArgs)

    fun onStop5(args: InputEventArgs)

    fun onResume(args: InputEventArgs)

    fun onPause5(args: InputEventArgs)

    fun onFinish(args: InputEventArgs)

    fun onError(args: InputEventArgs)
}
