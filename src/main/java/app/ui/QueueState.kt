package app.ui

/** The enabled state that EventQueue remembers until its controller is ready; DEFAULT: none requested. */
enum class QueueState(val isEnabled: Boolean) {
    DEFAULT(false), ENABLED(true), DISABLED(false);

    companion object {
        @JvmStatic
        fun fromEnabled(enabled: Boolean): QueueState = if (enabled) ENABLED else DISABLED
    }
}
