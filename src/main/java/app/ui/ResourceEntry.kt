package app.ui

data class ResourceEntry(
    val name: String,
    val typeName: String,
    val scope: String,
    val path: String? = null
) {
    // The rationale dialog's texts, as AuthDialogManager reads a DialogHost's entry.
    fun title(): String = name
    fun message(): String = typeName
    fun positiveLabel(): String = scope
    fun negativeLabel(): String? = path

    companion object
}
