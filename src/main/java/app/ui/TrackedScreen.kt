package app.ui

/** Marks a screen whose visits the analytics count (the settings log their overview and identity pages). */
@Target(AnnotationTarget.CLASS)
annotation class TrackedScreen
