/*
 * Provides a shared zero-length PlaybackController array and casts of any value to NodeHolder that
 * give null for anything else.
 */
package app.ui

val emptyArray = arrayOfNulls<PlaybackController>(0)

fun Any?.castNodeHolder(): NodeHolder? {
    return this as? NodeHolder
}

val Any?.asNodeHolder: NodeHolder?
    get() = castNodeHolder()
