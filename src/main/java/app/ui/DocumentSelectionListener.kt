package app.ui

/**
 * The document choice's screen, as its fragment's buttons reach it: a chosen document type, the help on which
 * documents do, the way out for a user who has none of them, and back.
 */
interface DocumentSelectionListener {
    /** The user chose [listener], the document to read. */
    fun setListener(listener: DocumentType)

    fun onFinish()

    fun resetStateCallback()

    /** The help on which documents can be read. */
    fun onCancel()

    /** The user has no such document. */
    fun onRetry()

    val isReady: Boolean

    /** The fragment's link: the help on which documents can be read. */
    fun onLinkClick() = onCancel()

    /** The fragment's select button: a passport. */
    fun onSelect() = setListener(DocumentType.PASSPORT)

    /** The fragment's other buttons: NEXT chooses an ID card, BACK is for a user who has no such document. */
    fun onEvent(event: ScanEvent) {
        when (event) {
            ScanEvent.NEXT -> setListener(DocumentType.ID_CARD)
            ScanEvent.BACK -> onRetry()
            else -> {}
        }
    }
}
