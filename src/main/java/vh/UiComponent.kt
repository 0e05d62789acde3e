package vh

/** Marks a screen's fragment. */
@Target(AnnotationTarget.CLASS)
annotation class UiComponent
