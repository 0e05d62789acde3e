package app.ui

/**
 * What a launcher shortcut (or the path of a start link) asks the start page for. The application pushes
 * one dynamic shortcut a kind under the names INFO, ALERT and START; StartupActivity reads the kind back
 * from the shortcut's intent and acts on STATUS, LINK, ACTIVE and CANCEL.
 */
enum class EventType {
    STATUS,
    LINK,
    ACTIVE,
    CANCEL;

    companion object {
        /** The status shortcut. */
        @JvmField val INFO = STATUS

        /** The shortcut to the active identity. */
        @JvmField val ALERT = ACTIVE

        /** The shortcut that starts an order (scan a code). */
        @JvmField val START = LINK
    }
}
