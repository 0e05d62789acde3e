package app.ui

/** Marks a type as written; it has no effect at run time. */
@Retention(AnnotationRetention.BINARY)
annotation class TypeMarker
