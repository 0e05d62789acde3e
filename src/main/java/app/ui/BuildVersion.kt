package app.ui

data class BuildVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val timestamp: Long,
) : Comparable<BuildVersion> {
    fun formatWith(formatter: VersionFormatter, text: String): String =
        formatter.format(this, text, formatter.defaultStyle())

    override fun compareTo(other: BuildVersion): Int = timestamp.compareTo(other.timestamp)

    companion object {
        const val ZERO: Int = 0
    }
}
