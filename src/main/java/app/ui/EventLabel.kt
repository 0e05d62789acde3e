package app.ui

/** The label that an answered dialog's event carries (see [DialogEvents.create]). */
class EventLabel private constructor(val text: String) {
    companion object {
        @JvmStatic
        fun of(text: String): EventLabel = EventLabel(text)
    }
}
