package app.ui

/** Marks the classes and members that [AnnotationRegistry] looks for (its callers annotate with it). */
annotation class Marker4
