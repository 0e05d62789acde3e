package app.ui

/** The core's request to read an ID card, that its message carries (the start page opens the ID card screen for it). */
class IdCardRequest(private val status: IdCardStatus = IdCardStatus.READY) {
    /** What the introduction tells the user before the card is read (its dialogs). */
    fun status(): IdCardStatus = status
}
