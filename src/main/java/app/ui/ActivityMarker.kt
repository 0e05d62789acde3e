package app.ui

/** Marks a screen of the program; it changes nothing at run time. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ActivityMarker
