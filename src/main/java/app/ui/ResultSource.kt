package app.ui

interface ResultSource {
    fun direction(): DirectionValue?

    fun clock(): Clock

    fun timeMillis(): Long
}
