/*
 * Extension shorthands forwarding to LongHolder's static get and set.
 */
package app.ui

@Deprecated("Delegates to LongHolder.get")
fun LongHolder.longValueOf(): Long? = LongHolder.get(this)

@Deprecated("Delegates to LongHolder.set")
fun LongHolder.setLongValue(item: Long) = LongHolder.set(this, item)
