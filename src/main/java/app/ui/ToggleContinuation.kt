package app.ui

internal fun toggle(update: suspend (Any?) -> Any?): suspend (Any?) -> Boolean = { state ->
    !(update(state) as Boolean)
}
