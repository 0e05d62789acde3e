package app.ui

/** The data of an ID card that a scan verified, as the verified card screen's model reads it. */
interface VerifiedCard {
    fun flag(): Boolean?
    fun titleText(): String?
    fun subtitleText(): String?
    fun footerText(): String?
    fun codeValue(): Any?
    fun imageBytes(): ByteArray?
}
