package app.ui

/** The identity document the user chose to read: a passport, or an ID card. */
enum class DocumentType {
    PASSPORT,
    ID_CARD,
}
