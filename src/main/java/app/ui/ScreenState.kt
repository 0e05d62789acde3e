package app.ui

/** What the face step-up settings page's result tells it: to show itself anew. */
enum class ScreenState { DEFAULT }
