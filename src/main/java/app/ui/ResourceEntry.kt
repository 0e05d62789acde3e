package app.ui

data class ResourceEntry(
    val name: String,
    val typeName: String,
    val scope: String,
    val path: String? = null
) {
    companion object
}
