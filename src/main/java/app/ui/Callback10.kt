package app.ui

/** The screen change that a launch or a close asks for; the message screen opens with the default one. */
enum class Callback10 {
    DEFAULT_INSTANCE;

    companion object {
        @JvmField val requestCode: Callback10 = DEFAULT_INSTANCE
    }
}
