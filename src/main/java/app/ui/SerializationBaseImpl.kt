/*
 * A concrete subclass of SerializationBase that adds nothing of its own.
 */
package app.ui

class SerializationBaseImpl : SerializationBase()
