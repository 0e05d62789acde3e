package app.ui

/** The identity ids and names the account's list settings hold, as the feature configuration last gave them. */
class FilterSettings {
    var ids: List<String> = emptyList()
        private set
    var names: List<String> = emptyList()
        private set

    fun updateIds(ids: List<String>) {
        this.ids = ids
    }

    fun updateNames(names: List<String>) {
        this.names = names
    }
}
