package app.ui

class SettingsWhenMappings {
    companion object {
        @JvmField val profileTypeMap = intArrayOf(-2040133058)
    }
}
