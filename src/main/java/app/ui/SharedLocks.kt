package app.ui

/** A kind of event or event context that EventQueue passes on to its controller as it is. */
interface SharedLocks {
    companion object {
        /** The selfie order-expired screen's event. */
        @JvmField
        val sharedLock: SharedLocks = HelpContents.SELFIE_ORDER_EXPIRED

        /** The selfie capture help's event. */
        @JvmField
        val lock: SharedLocks = HelpContents.SELFIE_CAPTURE_HELP

        /** The selfie capture help's link being opened. */
        @JvmField
        val captureLock: SharedLocks = HelpContents.SELFIE_CAPTURE_HELP_LINK
    }
}
