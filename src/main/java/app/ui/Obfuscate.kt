package app.ui

/** Marks a class of the program (the payment rows); it changes nothing at run time. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class Obfuscate
