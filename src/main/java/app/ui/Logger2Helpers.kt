/*
 * Exposes three AuthSignMode values as properties, reread on each access.
 */
package app.ui

class Logger2Helpers {
    val shownValue: Int
        get() = AuthSignMode.getNone()

    val hiddenValue: Int
        get() = AuthSignMode.getShown()

    val showingValue: Int
        get() = AuthSignMode.getShowing()
}
