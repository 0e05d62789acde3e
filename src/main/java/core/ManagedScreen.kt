package core

/** Marks a screen whose flow the session keeps (a scanned code's process, its dialogs) while it is in front. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ManagedScreen
