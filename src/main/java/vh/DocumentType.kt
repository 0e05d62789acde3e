package vh

/** The kind of document a chip-reading help page is about, as the help reports it. */
enum class DocumentType {
    B,
    D,
}
