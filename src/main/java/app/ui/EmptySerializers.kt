/*
 * Holds one zero-length serializer array, exposed to Java as a plain static field.
 */
package app.ui

@JvmField
val EMPTY_SERIALIZERS: Array<Serializer<*>> = arrayOf()
