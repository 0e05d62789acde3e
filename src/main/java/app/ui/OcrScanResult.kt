package app.ui

/** What the MRZ capture read: the document's machine readable zone, which the chip reading goes on with. */
interface OcrScanResult {
    /** The kind of document whose zone was read. */
    fun documentType(): DocumentType

    /** Frees what the result holds once the screen no longer keeps it. */
    fun release()

    /** Whether the zone was read whole (its check digits hold); a partial read counts once it is read again. */
    fun isEnabled(): Boolean

    /** Whether [other] is a read of the same zone. */
    fun overlaps(other: OcrScanResult?): Boolean
}
