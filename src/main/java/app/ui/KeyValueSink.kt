/*
 * Contract for a receiver that accepts string values stored under string keys.
 */
package app.ui

interface KeyValueSink {
    fun put(key: String, value: String)
}
