package app.ui

/** A screen that leaves for the start page when its handler tells it to. */
interface NavigationHost {
    fun onNavigateAway()
}
