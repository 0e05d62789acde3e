/*
 * A key-value sink that drops every record it receives.
 */
package app.ui

object NoOpLogger : KeyValueSink {
    override fun record(key: String, value: String) { }
}
