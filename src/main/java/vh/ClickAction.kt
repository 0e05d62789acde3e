package vh

/** What a tapped link or row does; [T] names the kind of item the action belongs to. */
fun interface ClickAction<T> {
    fun invoke()
}

/** The item kind of an action that a link in a settings or terms text starts: it carries nothing. */
typealias SettingsItem = Unit
