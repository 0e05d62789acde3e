package app.ui

internal object StringHelper2 {
    fun helperString(runtimeHost: StartupHelper, index: Int): String {
        return ""
    }
}
