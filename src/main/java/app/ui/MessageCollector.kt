/*
 * Appends typed child nodes to the list from getChildren, wrapping text, text-only, marker and
 * value entries in their own holder classes.
 */
package app.ui

class MessageCollector : InvalidParcelableException() {
    fun addText(text: String) {
        getChildren().add(TextHolder2(text))
    }

    fun addTextOnly(text: String) {
        getChildren().add(NamedValue3(text))
    }

    fun addMarker() {
        getChildren().add(Marker25())
    }

    /**
     * Every argument except depth has a default, so callers may pass only depth plus whatever
     * fields they know.
     */
    fun addValue(value: Any? = null, type: String = "", name: String = "", formatted: String = "", depth: Int) {
        getChildren().add(SavedStateSnapshot(value, type, name, formatted, depth))
    }

    companion object {
        const val MAX_DEPTH = 8
    }
}
