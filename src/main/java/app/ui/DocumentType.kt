package app.ui

/**
 * The identity document the user chose to read: a passport, or an ID card; each with the lines of its machine
 * readable zone and their length.
 */
enum class DocumentType(val lineCount: Int, val lineLength: Int) {
    PASSPORT(2, 44),
    ID_CARD(3, 30),
}
