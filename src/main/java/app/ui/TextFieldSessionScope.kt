/*
 * Declares a store keyed by strings: read all values, attach a producer under a key, look up one
 * key, and compare with another object.
 */
package app.ui

internal interface TextFieldSessionScope {
    fun sessionValues(): Map<String, List<Any>>
    fun attach(key: String, block: ValueProducer<out Any>): SessionResult
    fun matches(other: Any?): Boolean
    fun lookup(key: String): Any?
}
