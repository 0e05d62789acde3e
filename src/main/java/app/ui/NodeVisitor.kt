package app.ui

/** What the start page's settings sheet is asked to do: hide, or show expanded. */
enum class NodeVisitor(val isVisible: Boolean) {
    Hidden(false),
    Expanded(true),
}
