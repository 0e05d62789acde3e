package app.ui

/** Where a step-up screen's model stands: idle, a step under way (the screen shows its loading), or the step-up cancelled. */
enum class NavigationState { IDLE, LOADING, CANCELLED }
