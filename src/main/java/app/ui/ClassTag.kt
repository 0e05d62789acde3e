package app.ui

/** The class marker that the compiled coroutine blocks carry; nothing reads it. */
annotation class ClassTag
