package app.ui

/** A kind of event or event context that EventQueue passes on to its controller as it is. */
interface LogEvent {
    companion object {
        /** The transfer's verify code was given the device's location ([LocationViewModel5.updateLocation]). */
        @JvmField
        val LOCATION: LogEvent = object : LogEvent {
            override fun toString(): String = "LOCATION"
        }
    }
}
