package app.ui

data class Label2(
    val name: String,
    val version: String,
    val path: String,
    val origin: Origin,
)
