package common

/** Marks a screen class of the app. */
@Target(AnnotationTarget.CLASS)
annotation class ScreenMarker
