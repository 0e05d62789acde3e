package app.ui

/** Takes the state codes that the native queue hands a screen (message 37, through FocusMessageHandler). */
interface ActionSink {
    fun onCodeChanged(code: Int)
}
