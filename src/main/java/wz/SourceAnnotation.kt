package wz

/** Marks a class whose source is kept as written; it has no effect at run time. */
@Retention(AnnotationRetention.BINARY)
annotation class SourceAnnotation
