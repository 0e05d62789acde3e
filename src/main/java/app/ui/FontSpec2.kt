package app.ui

/** The keys of the app's one-time notices; [SettingsRegistry] keeps, per key, whether the notice has been seen. */
enum class FontSpec2 {
    NONE, DEFAULT, ALTERNATE, Primary, Secondary, Tertiary, Quaternary;

    fun storageKey(): String = "notice_$name"

    companion object {
        fun all(): List<FontSpec2> = entries
    }
}
