package vh

/** Marks a class that is made by name (a fragment in a layout). */
@Target(AnnotationTarget.CLASS)
annotation class Keep
