package app.ui

internal object StringHelper2 {
    fun record(runtimeHost: StartupHelper, index: Int): String {
        return ""
    }
}
