package app.ui

/** Boxes a [JobHandle] together with an attached typed [value]. */
class JobValue<T>(val job: JobHandle, val value: T)
