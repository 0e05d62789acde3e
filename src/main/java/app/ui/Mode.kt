package app.ui

/** Where an unfinished ID card activation stands (the settings screen offers to resume it): activation, or renewal (THIRD). */
enum class Mode { FIRST, SECOND, THIRD }
